/*
 * Permission checks and permission record management. The throwIfNo methods raise GeneralException
 * when no permission matches, and the has methods return the same outcome as a boolean. Overloads
 * accept a single resource UUID, a list of UUIDs, a Resource or a list of Resources, with one
 * owner or a list of owners. In the implementation shown, single values are wrapped into lists and
 * passed to the list variants. The any variants succeed when at least one active, currently valid
 * permission matches. save, delete and list manage the stored permissions.
 */
package nc.core.baseDb.services;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;

public interface PermissionService {

    void throwIfNoResourcePermission(UUID resourceUuid, UUID ownerUuid, AccessRightEnum accessRightEnum);

    /**
     * Passes when any owner in the list holds the access right.
     */
    void throwIfNoResourcePermission(UUID resourceUuid, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    /**
     * UUID-based variants first load the resources and fail if any UUID has no matching resource.
     */
    void throwIfNoPermissionToAnyResourceUuid(List<UUID> resourceUuidList, UUID ownerUuid, AccessRightEnum accessRightEnum);

    void throwIfNoPermissionToAnyResourceUuid(List<UUID> resourceUuidList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    void throwIfNoResourcePermission(Resource resource, UUID ownerUuid, AccessRightEnum accessRightEnum);

    void throwIfNoResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    void throwIfNoPermissionToAnyResource(List<? extends Resource> resourceList, UUID ownerUuid, AccessRightEnum accessRightEnum);

    void throwIfNoPermissionToAnyResource(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);


    boolean hasResourcePermission(UUID resourceUuid, UUID ownerUuid, AccessRightEnum accessRightEnum);

    boolean hasResourcePermission(UUID resourceUuid, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    boolean hasResourcePermissionToAnyResourceUuid(List<UUID> resourceUuidList, UUID ownerUuid, AccessRightEnum accessRightEnum);

    boolean hasResourcePermissionToAnyResourceUuid(List<UUID> resourceUuidList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    boolean hasResourcePermission(Resource resource, UUID ownerUuid, AccessRightEnum accessRightEnum);

    boolean hasResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    boolean hasResourcePermissionToAnyResource(List<? extends Resource> resourceList, UUID ownerUuid, AccessRightEnum accessRightEnum);

    boolean hasResourcePermissionToAnyResource(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);


    /**
     * Without an id, an identical existing permission is returned instead of a new one being
     * saved.
     */
    PermissionDetails save(PermissionDetails permissionDetails);

    /**
     * Throws GeneralException when no permission has this id.
     */
    void delete(int id);

    PermissionList list(PermissionFilter permissionFilter);
}
