/*
 * Transfer object for one permission: which access right its owner holds on which resource, over
 * which period, and whether it is active. It is the body that PermissionService's save takes and
 * returns, and the item type of PermissionList. The public no-argument constructor and setters let
 * it be built property by property, as a request body binder does.
 */
package nc.core.util.domain.permission;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.domain.resource.ResourceDetails;

public class PermissionDetails {

    private Integer id;

    private UUID ownerUuid;

    private AccessRightEnum accessRightEnum;

    /**
     * Start of the period the permission covers; dateTo is its end.
     */
    private Timestamp dateFrom;

    private Timestamp dateTo;

    /**
     * Nests the full resource details, not just the resource's uuid, so a saved or listed
     * permission carries its resource with it.
     */
    private ResourceDetails resourceDetails;

    private PermissionStatusEnum permissionStatusEnum;

    /**
     * Takes every field in declaration order; none is checked, so any may be null.
     */
    public PermissionDetails(Integer id, UUID ownerUuid, AccessRightEnum accessRightEnum, Timestamp dateFrom, Timestamp dateTo,
                             ResourceDetails resourceDetails, PermissionStatusEnum permissionStatusEnum) {
        this.id = id;
        this.ownerUuid = ownerUuid;
        this.accessRightEnum = accessRightEnum;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.resourceDetails = resourceDetails;
        this.permissionStatusEnum = permissionStatusEnum;
    }

    public PermissionDetails() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public AccessRightEnum getAccessRightEnum() {
        return accessRightEnum;
    }

    public void setAccessRightEnum(AccessRightEnum accessRightEnum) {
        this.accessRightEnum = accessRightEnum;
    }

    public Timestamp getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Timestamp dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Timestamp getDateTo() {
        return dateTo;
    }

    public void setDateTo(Timestamp dateTo) {
        this.dateTo = dateTo;
    }

    public ResourceDetails getResourceDetails() {
        return resourceDetails;
    }

    public void setResourceDetails(ResourceDetails resourceDetails) {
        this.resourceDetails = resourceDetails;
    }

    public PermissionStatusEnum getPermissionStatusEnum() {
        return permissionStatusEnum;
    }

    public void setPermissionStatusEnum(PermissionStatusEnum permissionStatusEnum) {
        this.permissionStatusEnum = permissionStatusEnum;
    }
}
