/*
 * Plain Spring Data repository for Resource entities keyed by UUID, with no added queries.
 */
package nc.core.baseDb.dao;

import java.util.UUID;

import nc.core.baseDb.entity.Resource;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ResourceDao extends JpaRepository<Resource, UUID> {
}
