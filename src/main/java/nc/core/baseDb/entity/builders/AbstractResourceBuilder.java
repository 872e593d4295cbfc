/*
 * Fluent base builder for resource entities. Each setter stores its value and returns the builder
 * cast to E, so chained calls keep the concrete subclass type. Subclasses read the protected
 * fields in build(). The status starts as ACTIVE, while the other fields stay null until set.
 */
package nc.core.baseDb.entity.builders;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Permission;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.interfaces.Builder;

public abstract class AbstractResourceBuilder<T, E extends AbstractResourceBuilder<T, E>> implements Builder<T> {

    protected UUID uuid;

    protected UUID ownerUuid;

    protected Timestamp createdDate;

    protected Timestamp lastModifiedDate;

    /**
     * Stays ACTIVE unless resourceStatusEnum() is called, so built resources are active by
     * default.
     */
    protected ResourceStatusEnum resourceStatusEnum = ResourceStatusEnum.ACTIVE;

    protected List<Permission> permissionList;

    public E uuid(UUID uuid) {
        this.uuid = uuid;
        // The unchecked cast holds only when a subclass passes itself as E, as ResourceBuilder
        // does.
        return (E) this;
    }

    public E ownerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
        return (E) this;
    }

    public E createdDate(Timestamp createdDate) {
        this.createdDate = createdDate;
        return (E) this;
    }

    public E lastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return (E) this;
    }

    public E resourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
        return (E) this;
    }

    public E permissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
        return (E) this;
    }

}
