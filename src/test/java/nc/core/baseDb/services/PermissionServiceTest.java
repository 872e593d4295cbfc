/*
 * Checks PermissionService's rules for access rights, with permissions saved straight through
 * PermissionDao. It covers which granted right covers which asked right, and that a permission
 * counts only while active and within its dates. It also covers type permissions, where a
 * permission on a resource-type row reaches every resource of that class and its subclasses, the
 * any-of-many-resources and any-of-many-owners checks, and the message codes of refusals. Each
 * test instance draws its own ownerUuid, so grants from other tests do not reach it.
 */
package nc.core.baseDb.services;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.dao.PermissionDao;
import nc.core.baseDb.dao.ResourceDao;
import nc.core.baseDb.dao.ResourceTypeDao;
import nc.core.baseDb.dao.SimpleFileDao;
import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.SimpleFile;
import nc.core.baseDb.entity.builders.ResourceBuilder;
import nc.core.baseDb.utils.entity.SimpleFileUtils;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.enums.MessageCodes;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PermissionServiceTest {

  /**
   * 86,400,000 milliseconds, one day.
   */
  private static final long DAY = 24 * 3600 * 1000L;

  @Autowired
  private PermissionService permissionService;

  @Autowired
  private ResourceTypeService resourceTypeService;

  @Autowired
  private PermissionDao permissionDao;

  @Autowired
  private ResourceDao resourceDao;

  @Autowired
  private ResourceTypeDao resourceTypeDao;

  @Autowired
  private SimpleFileDao simpleFileDao;

  private final UUID ownerUuid = UUID.randomUUID();

  private Resource newResource() {
    return resourceDao.save(new ResourceBuilder<>().build());
  }

  /**
   * Date offsets are in milliseconds from now, and an offset of 0 means no date, which leaves that
   * side open. For example, -DAY and DAY give a window from yesterday to tomorrow. Returns the
   * resource, so a new resource can be created and granted in one expression.
   */
  private Resource grant(Resource resource, UUID owner, AccessRightEnum accessRight, long dateFromFromNow, long dateToFromNow, PermissionStatusEnum status) {
    long now = System.currentTimeMillis();
    permissionDao.save(new Permission(null, owner, accessRight, dateFromFromNow == 0 ? null : new Timestamp(now + dateFromFromNow),
        dateToFromNow == 0 ? null : new Timestamp(now + dateToFromNow), resource, status));
    return resource;
  }

  /**
   * An active, undated grant to this test's owner.
   */
  private Resource grant(Resource resource, AccessRightEnum accessRight) {
    return grant(resource, ownerUuid, accessRight, 0, 0, PermissionStatusEnum.ACTIVE);
  }

  /**
   * Makes sure the type row for the class exists, then reads it back. The type row is itself a
   * Resource, so permissions can be granted on it.
   */
  private Resource resourceTypeOf(Class<? extends Resource> resourceClass) {
    resourceTypeService.saveResourceTypes(List.of(resourceClass));
    return resourceTypeDao.findByResourceExtendingEntity(List.of(resourceClass)).get(0);
  }

  @Test
  void anOwnerHasTheRightThatAPermissionGrants() {
    UUID resourceUuid = grant(newResource(), AccessRightEnum.VIEW).getUuid();

    // The uuid overload is checked and the throwing variant must pass silently, while an unrelated
    // owner has no right.
    assertThat(permissionService.hasResourcePermission(resourceUuid, ownerUuid, AccessRightEnum.VIEW)).isTrue();
    permissionService.throwIfNoResourcePermission(resourceUuid, ownerUuid, AccessRightEnum.VIEW);
    assertThat(permissionService.hasResourcePermission(resourceUuid, UUID.randomUUID(), AccessRightEnum.VIEW)).isFalse();
  }

  @Test
  void aRightIsGrantedByTheRightsThatCoverIt() {
    AccessRightEnum[] asked = {AccessRightEnum.EDIT, AccessRightEnum.VIEW, AccessRightEnum.UPLOAD, AccessRightEnum.NO_RIGHT};
    // Rows are the granted right and columns the asked right, both in the order of asked. For
    // example, grantedBy[1][3] is true, so a VIEW grant suffices for NO_RIGHT, while a NO_RIGHT
    // grant covers nothing, not even itself.
    boolean[][] grantedBy = {
        {true, true, true, true},      // EDIT
        {false, true, false, true},    // VIEW
        {false, false, true, true},    // UPLOAD
        {false, false, false, false}}; // NO_RIGHT
    for (int g = 0; g < asked.length; g++) {
      // Each granted right goes on a fresh resource, so the grants do not mix.
      Resource resource = grant(newResource(), asked[g]);
      for (int a = 0; a < asked.length; a++) {
        assertThat(permissionService.hasResourcePermission(resource, ownerUuid, asked[a])).as("%s granted by %s", asked[a], asked[g]).isEqualTo(grantedBy[g][a]);
      }
    }
  }

  @Test
  void aPermissionCountsOnlyWhileActiveAndWithinItsDates() {
    // Inactive; not yet started, from tomorrow; ended yesterday, with no start; and current, from
    // yesterday to tomorrow.
    Resource inactive = grant(newResource(), ownerUuid, AccessRightEnum.VIEW, 0, 0, PermissionStatusEnum.INACTIVE);
    Resource notYet = grant(newResource(), ownerUuid, AccessRightEnum.VIEW, DAY, 0, PermissionStatusEnum.ACTIVE);
    Resource ended = grant(newResource(), ownerUuid, AccessRightEnum.VIEW, 0, -DAY, PermissionStatusEnum.ACTIVE);
    Resource current = grant(newResource(), ownerUuid, AccessRightEnum.VIEW, -DAY, DAY, PermissionStatusEnum.ACTIVE);

    for (Resource resource : List.of(inactive, notYet, ended)) {
      assertThat(permissionService.hasResourcePermission(resource.getUuid(), ownerUuid, AccessRightEnum.VIEW)).isFalse();
    }
    assertThat(permissionService.hasResourcePermission(current.getUuid(), ownerUuid, AccessRightEnum.VIEW)).isTrue();
  }

  @Test
  void aPermissionOnAResourceTypeGrantsEveryResourceOfThatClassAndItsSubclasses() {
    // SimpleFile is a subclass of Resource. The first grant reaches the file but not the plain
    // resource, while the second grant, on the Resource type, reaches both.
    SimpleFile simpleFile = simpleFileDao.save(SimpleFileUtils.newSimpleFile("a.txt", "text/plain", new byte[]{1}));
    Resource resource = newResource();
    grant(resourceTypeOf(SimpleFile.class), AccessRightEnum.VIEW);
    UUID resourceTypeOwnerUuid = UUID.randomUUID();
    grant(resourceTypeOf(Resource.class), resourceTypeOwnerUuid, AccessRightEnum.VIEW, 0, 0, PermissionStatusEnum.ACTIVE);

    // Both the uuid overload and the entity overload must see the type grant.
    assertThat(permissionService.hasResourcePermission(simpleFile.getUuid(), ownerUuid, AccessRightEnum.VIEW)).isTrue();
    assertThat(permissionService.hasResourcePermission(simpleFile, ownerUuid, AccessRightEnum.VIEW)).isTrue();
    // A grant on the SimpleFile type does not reach a plain Resource.
    assertThat(permissionService.hasResourcePermission(resource, ownerUuid, AccessRightEnum.VIEW)).isFalse();
    assertThat(permissionService.hasResourcePermission(simpleFile.getUuid(), resourceTypeOwnerUuid, AccessRightEnum.VIEW)).isTrue();
    assertThat(permissionService.hasResourcePermission(resource, resourceTypeOwnerUuid, AccessRightEnum.VIEW)).isTrue();
  }

  @Test
  void aPermissionOfAnyOwnerOnAnyResourceSuffices() {
    Resource withoutPermission = newResource();
    Resource withPermission = grant(newResource(), AccessRightEnum.EDIT);
    List<UUID> owners = Arrays.asList(UUID.randomUUID(), ownerUuid);

    // One permitted resource and one permitted owner are enough, and a duplicate uuid in the list
    // does no harm.
    assertThat(permissionService.hasResourcePermissionToAnyResourceUuid(Arrays.asList(withoutPermission.getUuid(), withPermission.getUuid()), owners, AccessRightEnum.EDIT)).isTrue();
    assertThat(permissionService.hasResourcePermissionToAnyResourceUuid(Arrays.asList(withPermission.getUuid(), withPermission.getUuid()), owners, AccessRightEnum.EDIT)).isTrue();
    permissionService.throwIfNoPermissionToAnyResource(Arrays.asList(withoutPermission, withPermission), owners, AccessRightEnum.EDIT);
    // With only the unpermitted resource, no owner qualifies.
    assertThat(permissionService.hasResourcePermissionToAnyResource(Arrays.asList(withoutPermission), owners, AccessRightEnum.EDIT)).isFalse();
  }

  @Test
  void refusalsSayWhy() {
    UUID resourceUuid = newResource().getUuid();
    UUID otherResourceUuid = newResource().getUuid();

    // An unknown resource uuid is refused as not found, and an empty resource list or an empty
    // owner list as an incorrect parameter. Missing grants are refused with PERM_NotGranted.
    assertThatThrownBy(() -> permissionService.hasResourcePermission(UUID.randomUUID(), ownerUuid, AccessRightEnum.VIEW)).extracting("messageCode").isEqualTo(MessageCodes.GEN_ResourceNotFound);
    assertThatThrownBy(() -> permissionService.throwIfNoPermissionToAnyResource(List.of(), ownerUuid, AccessRightEnum.VIEW)).extracting("messageCode").isEqualTo(MessageCodes.GEN_IncorrectParameterValue);
    assertThatThrownBy(() -> permissionService.hasResourcePermission(resourceUuid, List.of(), AccessRightEnum.VIEW)).extracting("messageCode").isEqualTo(MessageCodes.GEN_IncorrectParameterValue);
    assertThatThrownBy(() -> permissionService.throwIfNoResourcePermission(resourceUuid, ownerUuid, AccessRightEnum.VIEW))
        .hasMessage("Permission to resource uuid %s is not granted!", resourceUuid)
        .extracting("messageCode").isEqualTo(MessageCodes.PERM_NotGranted);
    // For the list variant, the message shows the list's toString in place of a single uuid.
    assertThatThrownBy(() -> permissionService.throwIfNoPermissionToAnyResourceUuid(List.of(resourceUuid, otherResourceUuid), ownerUuid, AccessRightEnum.VIEW))
        .hasMessage("Permission to resource uuid %s is not granted!", List.of(resourceUuid, otherResourceUuid));
  }
}
