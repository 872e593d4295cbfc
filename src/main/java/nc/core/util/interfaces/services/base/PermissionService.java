/*
 * Web endpoints for permissions: save one and get it back, delete one by id, and list a filtered
 * page.
 */
package nc.core.util.interfaces.services.base;

import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Web API of the permissions
 */
public interface PermissionService {

    @PostMapping("/permission/save")
    PermissionDetails save(@RequestBody PermissionDetails permissionDetails);

    /**
     * The id comes from the path: DELETE /permission/delete/7 passes 7 as permissionId.
     */
    @DeleteMapping("/permission/delete/{id}")
    void delete(@PathVariable("id") Integer permissionId);

    /**
     * Uses POST rather than GET, so the filter travels as a request body.
     */
    @PostMapping("/permission/list")
    PermissionList list(@RequestBody PermissionFilter permissionFilter);
}
