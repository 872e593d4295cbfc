/*
 * Request body of PermissionService's list call: optional criteria on owner, access right,
 * resource and status, plus a page, a page size and an ordering.
 */
package nc.core.util.domain.permission;

import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.systemutil.enums.SortingOrderEnum;

/**
 * Filter of the permission list: each condition left empty matches all; page (0-based) 0 of 10 unless set.
 */
public class PermissionFilter {

    private UUID ownerUuid;

    private AccessRightEnum accessRightEnum;

    private UUID resourceUuid;

    private PermissionStatusEnum permissionStatusEnum;

    /**
     * Boxed, so a request that sets it to null replaces the default 0, and nothing here restores
     * it; as a 0-based index, page 2 with pageSize 10 covers rows 20 to 29.
     */
    private Integer page = 0;

    /**
     * Same as page: the default of 10 holds only while the setter is not called with another
     * value, null included.
     */
    private Integer pageSize = 10;

    /**
     * Free text naming what to order by, taken as given; sortingOrder picks the direction, and
     * either may be null.
     */
    private String orderBy;

    private SortingOrderEnum sortingOrder;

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

    public UUID getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(UUID resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public PermissionStatusEnum getPermissionStatusEnum() {
        return permissionStatusEnum;
    }

    public void setPermissionStatusEnum(PermissionStatusEnum permissionStatusEnum) {
        this.permissionStatusEnum = permissionStatusEnum;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public SortingOrderEnum getSortingOrder() {
        return sortingOrder;
    }

    public void setSortingOrder(SortingOrderEnum sortingOrder) {
        this.sortingOrder = sortingOrder;
    }
}
