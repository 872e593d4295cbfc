/*
 * JPA entity, a Resource subclass that links a resource type record to the Java subclass of
 * Resource it describes. It inherits uuid, owner, status and permissions from Resource.
 */
package nc.core.baseDb.entity;

import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;

import nc.core.util.enums.ResourceStatusEnum;

@Entity
public class ResourceType extends Resource {

    /**
     * The Resource subclass this type stands for, persisted as a basic column value.
     */
    private Class<? extends Resource> resourceExtendingEntity;

    protected ResourceType() {
    }

    /**
     * Unlike SimpleFile, this constructor passes the caller's owner and permission list up to
     * Resource.
     */
    public ResourceType(UUID uuid, UUID ownerUuid, ResourceStatusEnum resourceStatusEnum,
                        List<Permission> permissionList, Class<? extends Resource> resourceExtendingEntity) {
        super(uuid, ownerUuid, resourceStatusEnum, permissionList);
        this.resourceExtendingEntity = resourceExtendingEntity;
    }

    /**
     * Unique, so each Resource subclass can be registered by at most one ResourceType row.
     */
    @Column(nullable = false, unique = true)
    public Class<? extends Resource> getResourceExtendingEntity() {
        return resourceExtendingEntity;
    }

    public void setResourceExtendingEntity(Class<? extends Resource> resourceExtendingEntity) {
        this.resourceExtendingEntity = resourceExtendingEntity;
    }
}
