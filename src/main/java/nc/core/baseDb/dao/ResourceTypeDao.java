/*
 * Spring Data repository for ResourceType keyed by UUID, with a lookup by the Resource subclass
 * each type stands for.
 */
package nc.core.baseDb.dao;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.ResourceType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface ResourceTypeDao extends JpaRepository<ResourceType, UUID> {

  /**
   * Returns the types whose stored entity class is one of the given Resource subclasses.
   */
  @Query("SELECT rt " +
      "FROM ResourceType AS rt " +
      "WHERE rt.resourceExtendingEntity IN :resourceExtendingEntityList ")
  List<ResourceType> findByResourceExtendingEntity(@Param("resourceExtendingEntityList") List<Class<? extends Resource>> resourceExtendingEntityList);
}
