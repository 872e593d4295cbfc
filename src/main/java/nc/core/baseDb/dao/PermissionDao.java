/*
 * Spring Data repository for Permission with Integer ids. The custom criteria queries of
 * PermissionDaoCustom are merged into it, and the JPQL query here finds permissions active at a
 * given moment.
 */
package nc.core.baseDb.dao;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.enums.PermissionStatusEnum;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface PermissionDao extends JpaRepository<Permission, Integer>, PermissionDaoCustom {

  /**
   * Matches every access right. A null dateFrom or dateTo leaves that side open, and both bounds
   * are inclusive, so a permission whose dateTo equals now still counts.
   */
  @Query("SELECT perm " +
      "FROM Permission AS perm " +
      "WHERE perm.resource IN :resourceList " +
      "AND perm.owner IN :ownerUuidList " +
      "AND perm.permissionStatusEnum = :permissionStatus " +
      "AND (perm.dateFrom <= :now " +
        "OR perm.dateFrom IS NULL) " +
      "AND (perm.dateTo >= :now " +
        "OR perm.dateTo IS NULL) ")
  List<Permission> findAllWithAnyAccessRightBy(@Param("resourceList") List<? extends Resource> resourceList,
                                               @Param("ownerUuidList") List<UUID> ownerUuidList,
                                               @Param("permissionStatus") PermissionStatusEnum permissionStatus,
                                               @Param("now") Timestamp now);
}
