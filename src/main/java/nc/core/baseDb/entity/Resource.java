/*
 * Root JPA entity of a joined-table hierarchy: each subclass keeps its own columns in its own
 * table, joined to this one by the uuid primary key. When the row is first saved, Hibernate
 * generates the uuid as a time-based UUID through CustomVersionOneStrategy. Two lifecycle
 * callbacks stamp the created and last-modified times, so callers do not set them. Permissions
 * point to a resource, and the list held here is the inverse side of that link.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

import nc.core.systemutil.utils.DateUtils;
import nc.core.util.enums.ResourceStatusEnum;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Anything that permissions can be granted on. The uuid is declared here (not inherited from {@link UUIDEntity})
 * so that Hibernate fills {@link Resource_#uuid}.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class Resource implements Serializable {

    private UUID uuid;

    private UUID ownerUuid;

    private Timestamp createdDate;

    private Timestamp lastModifiedDate;

    private List<Permission> permissionList;

    /**
     * Stored as the constant's name, so renaming a ResourceStatusEnum constant leaves rows that
     * hold the old name unreadable as that value.
     */
    private ResourceStatusEnum resourceStatusEnum;

    /**
     * Leaves both timestamps null; onPersist fills them when the entity is first persisted.
     */
    public Resource(UUID uuid, UUID ownerUuid, ResourceStatusEnum resourceStatusEnum, List<Permission> permissionList) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.resourceStatusEnum = resourceStatusEnum;
        this.permissionList = permissionList;
    }

    protected Resource() {
    }

    @Id
    @GenericGenerator(name = "uuid-generator", strategy = "uuid2", parameters = {
            @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
    })
    @GeneratedValue(generator = "uuid-generator")
    @Type(type = "pg-uuid")
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    @Column
    @Type(type = "pg-uuid")
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    @Column
    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    @Column
    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Inverse side: Permission's resource property owns the link, so changing only this list
     * writes nothing to the database.
     */
    @OneToMany(mappedBy = "resource")
    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
    }

    @Column
    @Enumerated(EnumType.STRING)
    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }

    /**
     * Sets both timestamps from one call, so a new row's created and last-modified dates are equal
     * until its first update.
     */
    @PrePersist
    protected void onPersist() {
        this.createdDate = DateUtils.nowTimeStamp();
        this.lastModifiedDate = this.createdDate;
    }

    /**
     * Runs before Hibernate writes a change to a managed row; createdDate keeps the value
     * onPersist gave it.
     */
    @PreUpdate
    protected void onUpdate() {
        this.lastModifiedDate = DateUtils.nowTimeStamp();
    }
}
