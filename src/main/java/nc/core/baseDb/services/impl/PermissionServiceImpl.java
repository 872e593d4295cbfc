package nc.core.baseDb.services.impl;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.PermissionDao;
import nc.core.baseDb.dao.ResourceDao;
import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.services.PermissionService;
import nc.core.baseDb.utils.entity.PermissionUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.systemutil.utils.DateUtils;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every method runs in a transaction; the checks and list override it to read-only.
 */
@Service
@TransactionalForThrowable
public class PermissionServiceImpl implements PermissionService {

    @Autowired
    private PermissionDao permissionDao;

    @Autowired
    private ResourceDao resourceDao;

    /**
     * Only permissionDao is set here. resourceDao relies on field injection, and the UUID-based
     * checks need it.
     */
    public PermissionServiceImpl(PermissionDao permissionDao) {
        this.permissionDao = permissionDao;
    }

    protected PermissionServiceImpl() {
    }

    //region PERMISSION CHECK

    /**
     * Throw {@link GeneralException GeneralException} if owner don't have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoResourcePermission(UUID resourceUuid, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        // A null owner becomes a one-element list holding null, which passes the empty-owner check
        // below.
        throwIfNoResourcePermission(resourceUuid, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner's list don't have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoResourcePermission(UUID resourceUuid, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        throwIfNoPermissionToAnyResourceUuid(Arrays.asList(resourceUuid), ownerUuidList, accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner don't have permissions to any of the resources on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoPermissionToAnyResourceUuid(List<UUID> resourceUuidList, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        throwIfNoPermissionToAnyResourceUuid(resourceUuidList, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner's list don't have permissions to any of the resources on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoPermissionToAnyResourceUuid(List<UUID> resourceUuidList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        // Resolving the UUIDs first means an unknown UUID fails with GEN_ResourceNotFound before
        // any permission is looked up.
        List<Permission> permissionList = getPermissionsOfOwnersByUuid(resourceUuidList, ownerUuidList, accessRightEnum);
        throwIfNoResourcePermission(resourceUuidList, permissionList);
    }


    /**
     * Throw {@link GeneralException GeneralException} if owner don't have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoResourcePermission(Resource resource, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        throwIfNoPermissionToAnyResource(Arrays.asList(resource), Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner's list don't have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        throwIfNoPermissionToAnyResource(Arrays.asList(resource), ownerUuidList, accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner don't have permissions to any of the resources on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoPermissionToAnyResource(List<? extends Resource> resourceList, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        throwIfNoPermissionToAnyResource(resourceList, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Throw {@link GeneralException GeneralException} if owner's list don't have permissions to any of the resources on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public void throwIfNoPermissionToAnyResource(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        List<Permission> permissionList = getPermissionsOfOwners(resourceList, ownerUuidList, accessRightEnum);
        // The UUIDs are collected only to build the error message.
        throwIfNoResourcePermission(resourceList.stream().map(Resource::getUuid).collect(Collectors.toList()), permissionList);
    }

    /**
     * Checks if owner have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermission(UUID resourceUuid, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        return hasResourcePermission(resourceUuid, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Checks if owner's list have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermission(UUID resourceUuid, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        return hasResourcePermissionToAnyResourceUuid(Arrays.asList(resourceUuid), ownerUuidList, accessRightEnum);
    }

    /**
     * Checks if owner have permissions to at least one resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermissionToAnyResourceUuid(List<UUID> resourceUuidList, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        return hasResourcePermissionToAnyResourceUuid(resourceUuidList, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Checks if owner's list have permissions to at least one resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermissionToAnyResourceUuid(List<UUID> resourceUuidList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        List<Permission> permissionList = getPermissionsOfOwnersByUuid(resourceUuidList, ownerUuidList, accessRightEnum);
        // One matching permission is enough. The result does not show which resource or owner it
        // belongs to.
        return containsRequestedAccessRight(permissionList);
    }

    /**
     * Checks if owner have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermission(Resource resource, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        return hasResourcePermission(resource, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Checks if owner's list have permissions to resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        return hasResourcePermissionToAnyResource(Arrays.asList(resource), ownerUuidList, accessRightEnum);
    }

    /**
     * Checks if owner have permissions to at least one resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermissionToAnyResource(List<? extends Resource> resourceList, UUID ownerUuid, AccessRightEnum accessRightEnum) {
        return hasResourcePermissionToAnyResource(resourceList, Arrays.asList(ownerUuid), accessRightEnum);
    }

    /**
     * Checks if owner's list have permissions to at least one resource on the request of defined accessRight
     *
     */
    @Override
    @Transactional(readOnly = true)
    public boolean hasResourcePermissionToAnyResource(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        List<Permission> permissionList = getPermissionsOfOwners(resourceList, ownerUuidList, accessRightEnum);
        return containsRequestedAccessRight(permissionList);
    }
    //endregion

    //region PERMISSION CRUD

    @Override
    public PermissionDetails save(PermissionDetails permissionDetails) {
        //todo verify that resource belongs to administrator
        if (permissionDetails == null) {
            // The null checks must come first, because the lookup below dereferences both objects.
            throw new GeneralException(MessageCodes.GEN_RequiredParameterEmpty, "Permission details empty");
        }
        if (permissionDetails.getResourceDetails() == null) {
            throw new GeneralException(MessageCodes.GEN_RequiredParameterEmpty, "Resource details empty");
        }

        Permission permission;
        // With an id, the stored permission is updated. An unknown id throws
        // PERM_PermissionNotFound.
        if (permissionDetails.getId() != null) {
            permission = getPermission(permissionDetails.getId());
            permission = PermissionUtils.mergePermission(permission, permissionDetails, false);
        } else {
            // All six fields must match exactly. The first match is returned unchanged and nothing
            // is written, so repeating the same request yields the same stored row.
            List<Permission> permissionList = permissionDao.findExactBy(permissionDetails.getOwnerUuid(), permissionDetails.getAccessRightEnum(), permissionDetails.getDateFrom(), permissionDetails.getDateTo(),
                    permissionDetails.getResourceDetails().getUuid(), permissionDetails.getPermissionStatusEnum());
            if (permissionList.size() > 0) {
                return PermissionUtils.newPermissionDetails(permissionList.get(0));
            }
            permission = PermissionUtils.newPermission(permissionDetails);
            permission = PermissionUtils.mergePermission(permission, permissionDetails, false);

        }
        // The saved instance is returned, not the input, so any values assigned on save appear in
        // the result.
        permission = permissionDao.save(permission);
        return PermissionUtils.newPermissionDetails(permission);
    }

    @Override
    public void delete(int id) {
        //todo verify that resource belongs to administrator
        Permission permission = getPermission(id);
        // An unknown id throws before delete is reached.
        permissionDao.delete(permission);
    }

    @Override
    @Transactional(readOnly = true)
    public PermissionList list(PermissionFilter permissionFilter) {
        //todo verify that resource belongs to administrator

        UUID ownerUuid = permissionFilter.getOwnerUuid();
        AccessRightEnum accessRightEnum = permissionFilter.getAccessRightEnum();
        UUID resourceUuid = permissionFilter.getResourceUuid();
        PermissionStatusEnum permissionStatusEnum = permissionFilter.getPermissionStatusEnum();
        PagedListWithDetails<Permission> permissionPagedListWithDetails = permissionDao.list(ownerUuid, accessRightEnum, resourceUuid, permissionStatusEnum,
                permissionFilter.getPage(), permissionFilter.getPageSize(), permissionFilter.getOrderBy(), permissionFilter.getSortingOrder());
        // The total is narrowed to int, so counts above Integer.MAX_VALUE would wrap.
        return PermissionUtils.newPermissionList(permissionPagedListWithDetails.getPageSize(),
                (int) permissionPagedListWithDetails.getTotalElements(), permissionPagedListWithDetails.getList());
    }
    //endregion

    //region PRIVATE

    private Permission getPermission(int id) {
        // A missing id becomes a GeneralException, never a null return.
        Permission permission = permissionDao.findById(id).orElse(null);
        if (permission != null) {
            return permission;
        }
        throw new GeneralException(MessageCodes.PERM_PermissionNotFound, String.format("Permission with id %d not found", id));
    }

    /**
     * Returns if list contains at least one permission object
     *
     */
    private boolean containsRequestedAccessRight(List<Permission> permissionList) {
        // Any element counts. No check is made that it matches a particular resource or access
        // right.
        return permissionList.size() > 0;
    }

    /**
     * Returns list of {@link Permission} with restrictions of accessRight that belongs to ownerUuid and provide given access rights
     * to requested resources. If resources list contain any resource that not found {@link GeneralException GeneralException} will be thrown
     *
     */
    private List<Permission> getPermissionsOfOwnersByUuid(List<UUID> resourceUuidList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        List<Resource> resourceList = resourceDao.findAllById(resourceUuidList);
        // Counting distinct UUIDs lets a repeated UUID pass. For example, [a, a, b] with both
        // found gives 2 == 2. An empty UUID list also passes here and then fails in the
        // empty-resource check.
        if (resourceList.size() != resourceUuidList.stream().distinct().count()) {
            throw new GeneralException(MessageCodes.GEN_ResourceNotFound, "Resources not found");
        }
        return getPermissionsOfOwners(resourceList, ownerUuidList, accessRightEnum);
    }

    /**
     * Returns list of {@link Permission} with restrictions of accessRight that belongs to ownerUuid and provide given access rights to requested resources
     *
     */
    private List<Permission> getPermissionsOfOwners(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        // All permissions are evaluated against this single instant, and only ACTIVE ones are
        // requested.
        Timestamp now = DateUtils.nowTimeStamp();
        // Empty input throws instead of returning false, so the has methods also throw on an empty
        // resource list. A null list fails on size().
        if (resourceList.size() == 0) {
            throw new GeneralException(MessageCodes.GEN_IncorrectParameterValue, "Cannot check permission to empty list of resources");
        }
        // A list that contains only null is not caught here.
        if (ownerUuidList == null || ownerUuidList.size() == 0) {
            throw new GeneralException(MessageCodes.GEN_IncorrectParameterValue, "Cannot check permission if owners list is empty");
        }
        return permissionDao.findAllBy(resourceList,
                ownerUuidList,
                accessRightEnum,
                PermissionStatusEnum.ACTIVE,
                now
        );
    }

    /**
     * Thrown {@link GeneralException GeneralException} if permissions list does not contain any permission
     *
     */
    private void throwIfNoResourcePermission(List<UUID> resourceUuidList, List<Permission> permissionList) {
        if (containsRequestedAccessRight(permissionList)) {
            return;
        }
        // A single resource is named by its UUID alone. Otherwise the whole list is printed.
        if (resourceUuidList != null && resourceUuidList.size() == 1) {
            throw new GeneralException(MessageCodes.PERM_NotGranted, String.format("Permission to resource uuid %s is not granted!", resourceUuidList.get(0)));
        }
        throw new GeneralException(MessageCodes.PERM_NotGranted, String.format("Permission to resource uuid %s is not granted!", resourceUuidList.toString()));
    }

    //endregion


}
