/*
 * Converts between Permission entities and PermissionDetails objects in both directions. Resources
 * are linked only by uuid: entities get a Resource built by ResourceUtils.getResource from the
 * details' resource uuid, and details get ResourceDetails carrying only the entity's resource
 * uuid.
 */
package nc.core.baseDb.utils.entity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import nc.core.baseDb.entity.Permission;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionList;
import nc.core.util.utils.permission.PermissionDetailsUtils;

/**
 * Utils to map entity objects to details objects and vice-verse
 */
public class PermissionUtils extends PermissionDetailsUtils {

    public static List<PermissionDetails> newPermissionDetailsList(List<Permission> permissionList) {
        List<PermissionDetails> list = new ArrayList<>();
        // A null list throws NullPointerException; an empty one yields an empty list.
        for (Permission permission : permissionList) {
            list.add(newPermissionDetails(permission));
        }
        return list;
    }

    public static Permission mergePermission(Permission permission, PermissionDetails permissionDetails,
                                             boolean rewritePermissions) {


        // Overwrites every mapped field except the id on the given entity and returns that same
        // instance, so the caller's object is updated in place.
        permission.setAccessRightEnum(permissionDetails.getAccessRightEnum());
        permission.setDateFrom(permissionDetails.getDateFrom());
        permission.setDateTo(permissionDetails.getDateTo());
        permission.setOwner(permissionDetails.getOwnerUuid());
        permission.setPermissionStatusEnum(permissionDetails.getPermissionStatusEnum());
        // The resource is replaced by a new Resource holding only the uuid; a null
        // getResourceDetails() throws NullPointerException.
        permission.setResource(ResourceUtils.getResource(permissionDetails.getResourceDetails().getUuid()));
        return permission;
    }

    public static Permission newPermission(PermissionDetails permissionDetails) {
        Timestamp dateFrom = permissionDetails.getDateFrom();
        Timestamp dateTo = permissionDetails.getDateTo();
        // The id is left null, so the result represents a permission that has not been stored yet.
        Permission permission = new Permission(null,
                permissionDetails.getOwnerUuid(),
                permissionDetails.getAccessRightEnum(),
                dateFrom,
                dateTo,
                ResourceUtils.getResource(permissionDetails.getResourceDetails().getUuid()),
                permissionDetails.getPermissionStatusEnum()
        );
        return permission;
    }

    public static PermissionDetails newPermissionDetails(Permission permission) {
        return new PermissionDetails(permission.getId(), permission.getOwner(), permission.getAccessRightEnum(),
                permission.getDateFrom(), permission.getDateTo(),
                ResourceUtils.getResourceDetails(permission.getResource()),
                permission.getPermissionStatusEnum());
    }

    /**
     * Sizes pass through unchanged; only the entity list is converted.
     */
    public static PermissionList newPermissionList(int pageSize, int totalElements, List<Permission> list) {
        List<PermissionDetails> permissionDetailsList = newPermissionDetailsList(list);
        return new PermissionList(pageSize, totalElements, permissionDetailsList);
    }
}
