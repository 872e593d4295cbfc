/*
 * One page of permission details, with the page size and the total count across all pages.
 */
package nc.core.util.domain.permission;

import java.util.List;

import nc.core.systemutil.base.page.PagedListWithDetails;

public class PermissionList extends PagedListWithDetails<PermissionDetails> {

    /**
     * Takes totalElements as an int, which the parent widens to long.
     */
    public PermissionList(int pageSize, int totalElements, List<PermissionDetails> list) {
        super(pageSize, totalElements, list);
    }
}
