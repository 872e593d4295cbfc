/*
 * JPA entity that grants an owner, identified by UUID, an access right on one Resource, with a
 * status and an optional validity window from dateFrom to dateTo. The mapping annotations sit on
 * the getters, so the provider reads and writes state through the getter/setter pairs rather than
 * the fields directly. Each Permission row points at exactly one Resource through a non-null
 * foreign key.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;

import org.hibernate.annotations.Type;

@Entity
public class Permission implements Serializable {

    private Integer id;

    private UUID owner;

    private AccessRightEnum accessRightEnum;

    private Timestamp dateFrom;

    private Timestamp dateTo;

    private Resource resource;

    private PermissionStatusEnum permissionStatusEnum;

    /**
     * Pass a null id for a new permission; the database assigns it on insert because of the
     * IDENTITY strategy on getId.
     */
    public Permission(Integer id, UUID owner, AccessRightEnum accessRightEnum,
                      Timestamp dateFrom, Timestamp dateTo, Resource resource, PermissionStatusEnum permissionStatusEnum) {
        this.id = id;
        this.owner = owner;
        this.accessRightEnum = accessRightEnum;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.resource = resource;
        this.permissionStatusEnum = permissionStatusEnum;
    }

    /**
     * No-arg constructor required by JPA to instantiate entities when loading rows; protected so
     * application code uses the full constructor.
     */
    protected Permission() {
    }

    /**
     * IDENTITY generation means the id is only known after the insert is flushed, so it stays null
     * on an unsaved instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(unique = true)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Stored with Hibernate's pg-uuid type, which maps the value to a PostgreSQL native uuid
     * column.
     */
    @Column(nullable = false)
    @Type(type = "pg-uuid")
    public UUID getOwner() {
        return owner;
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
    }

    @Column(nullable = false)
    public AccessRightEnum getAccessRightEnum() {
        return accessRightEnum;
    }

    public void setAccessRightEnum(AccessRightEnum accessRightEnum) {
        this.accessRightEnum = accessRightEnum;
    }

    /**
     * Nullable, so a permission may have no end of validity; dateFrom below is nullable the same
     * way.
     */
    @Column
    public Timestamp getDateTo() {
        return dateTo;
    }

    public void setDateTo(Timestamp dateTo) {
        this.dateTo = dateTo;
    }

    @Column
    public Timestamp getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Timestamp dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * Loaded lazily, so reading the resource outside an open persistence context can fail; the
     * constraint name fk_permission_resource is fixed here for the schema.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(nullable = false, foreignKey = @ForeignKey(name = "fk_permission_resource"))
    public Resource getResource() {
        return resource;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    /**
     * Also mapped by ordinal by default, so the order of PermissionStatusEnum constants must stay
     * stable.
     */
    @Column(nullable = false)
    public PermissionStatusEnum getPermissionStatusEnum() {
        return permissionStatusEnum;
    }

    public void setPermissionStatusEnum(PermissionStatusEnum permissionStatusEnum) {
        this.permissionStatusEnum = permissionStatusEnum;
    }
}
