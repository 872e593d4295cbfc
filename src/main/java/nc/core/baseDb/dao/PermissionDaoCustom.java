/*
 * Declares the criteria-built permission queries that PermissionDaoImpl provides and PermissionDao
 * inherits.
 */
package nc.core.baseDb.dao;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.systemutil.enums.SortingOrderEnum;

public interface PermissionDaoCustom {
  PagedListWithDetails<Permission> list(UUID ownerUuid, AccessRightEnum accessRightEnum, UUID resourceUuid, PermissionStatusEnum permissionStatusEnum, Integer page, Integer pageSize, String orderBy, SortingOrderEnum sortingOrder);

  /**
   * Matches listed owners, rights that cover the requested one, and resources given directly or
   * through their type, valid at now.
   */
  List<Permission> findAllBy(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum, PermissionStatusEnum permissionStatusEnum, Timestamp now);

  /**
   * Matches each field exactly; a null dateFrom or dateTo matches only rows where that column is
   * null.
   */
  List<Permission> findExactBy(UUID ownerUuid, AccessRightEnum accessRightEnum, Timestamp dateFrom, Timestamp dateTo, UUID resourceUuid, PermissionStatusEnum permissionStatusEnum);
}
