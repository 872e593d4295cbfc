/*
 * Holds a resource's uuid, owner uuid, created and last-modified timestamps and status in a
 * mutable bean with a getter and setter for each field. Callers that only need to name a resource
 * can fill in just the uuid, as the permission tests do.
 */
package nc.core.util.domain.resource;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;

public class ResourceDetails {

    private UUID uuid;

    private UUID ownerUuid;

    private Timestamp createdDate;

    private Timestamp lastModifiedDate;

    /**
     * Either null or ACTIVE, the only constant of ResourceStatusEnum.
     */
    private ResourceStatusEnum resourceStatusEnum;

    /**
     * Takes the fields in declaration order, and any of them may be null.
     */
    public ResourceDetails(UUID uuid, UUID ownerUuid, Timestamp createdDate, Timestamp lastModifiedDate, ResourceStatusEnum resourceStatusEnum) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.resourceStatusEnum = resourceStatusEnum;
    }

    /**
     * Leaves every field null.
     */
    public ResourceDetails() {
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }
}
