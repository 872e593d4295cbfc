package nc.core.baseDb.dao.impl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import nc.core.baseDb.dao.PermissionDaoCustom;
import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Permission_;
import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.ResourceType;
import nc.core.baseDb.entity.ResourceType_;
import nc.core.baseDb.entity.Resource_;
import nc.core.baseDb.utils.CriteriaQueryUtils;
import nc.core.baseDb.utils.CustomAbstractDao;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.systemutil.enums.SortingOrderEnum;

import org.springframework.stereotype.Repository;

@Repository(value = "PermissionDao")
public class PermissionDaoImpl extends CustomAbstractDao<Permission> implements PermissionDaoCustom {

  @PersistenceContext
  private EntityManager entityManager;

  /**
   * Returns permission list of given params.
   *
   * @param ownerUuid           owner filter param
   * @param accessRightEnum     access level filter param
   * @param resourceUuid        resource filter param
   * @param permissionStatusEnum permission status filter param
   * @param page                page filter param
   * @param pageSize            pageSize filter param
   * @param orderBy             orderBy filter param
   * @param sortingOrder        sortingOrder filter param
   * @return with details object with paging wrapped permission list
   */
  @Override
  public PagedListWithDetails<Permission> list(UUID ownerUuid, AccessRightEnum accessRightEnum, UUID resourceUuid, PermissionStatusEnum permissionStatusEnum, Integer page, Integer pageSize, String orderBy, SortingOrderEnum sortingOrder) {
    // Every filter left null is skipped. With all of them null, and() over an empty array is
    // always true, so every permission matches.
    CriteriaBuilder builder = this.entityManager.getCriteriaBuilder();
    CriteriaQuery<Permission> criteriaQuery = builder.createQuery(Permission.class);
    Root<Permission> root = criteriaQuery.from(Permission.class);

    List<Predicate> criteriaList = new ArrayList<>();
    if (ownerUuid != null) {
      criteriaList.add(builder.equal(root.get(Permission_.owner), ownerUuid));
    }

    if (accessRightEnum != null) {
      criteriaList.add(builder.equal(root.get(Permission_.accessRightEnum), accessRightEnum));
    }

    if (resourceUuid != null) {
      // The resource is joined only when filtering by it, so the unfiltered query has no join.
      Join joinParent = root.join(Permission_.resource);
      criteriaList.add(builder.equal(joinParent.get(Resource_.uuid), resourceUuid));
    }

    if (permissionStatusEnum != null) {
      criteriaList.add(builder.equal(root.get(Permission_.permissionStatusEnum), permissionStatusEnum));
    }

    criteriaQuery.where(builder.and(criteriaList.toArray(new Predicate[0])));
    return CriteriaQueryUtils.getResultList(pageSize, page, sortingOrder, orderBy, criteriaQuery, builder, this.entityManager, root, false);
  }

  /**
   * Find all permissions of given params.
   * - PermissionStatus
   * - AccessRight
   * - NOW between dateFrom and dateTo
   * - Resource in resourceList
   * - or all parents of resources
   *
   * @param resourceList        resources
   * @param ownerUuidList       owners
   * @param accessRightEnum     AccessRight
   * @param permissionStatusEnum status
   * @param now                 date for check permission date validity
   * @return permission list
   */
  @Override
  public List<Permission> findAllBy(List<? extends Resource> resourceList, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum, PermissionStatusEnum permissionStatusEnum, Timestamp now) {
    // A permission matches if it targets a listed resource directly, or targets a ResourceType
    // registered for the class, or any superclass, of a listed resource. The requested right is
    // widened by getAccessRightList. Both date bounds are inclusive, and a null bound means no
    // limit on that side.
    CriteriaBuilder builder = this.entityManager.getCriteriaBuilder();

    CriteriaQuery<Permission> permissionCriteriaQuery = builder.createQuery(Permission.class);
    Root<Permission> permissionRoot = permissionCriteriaQuery.from(Permission.class);

    // subquery for finding resource type of resource list
    Subquery<ResourceType> subQuery = permissionCriteriaQuery.subquery(ResourceType.class);
    // The outer query compares Permission.resource against these ResourceType rows, so a
    // permission granted on a type counts for all resources of that class.
    Root<ResourceType> fromResourceType = subQuery.from(ResourceType.class);
    subQuery.select(fromResourceType);
    // For example, resources of classes B and C, both extending A extends Resource, give B, C, A,
    // Resource. Each class appears once after distinct(), even though A and Resource are reached
    // twice.
    subQuery.where(fromResourceType.get(ResourceType_.resourceExtendingEntity).in(
        resourceList.stream()
            .flatMap(resource -> getParentClassList(resource).stream())
            .distinct()
            .collect(Collectors.toList())
    ));

    // main select part
    List<Predicate> permissionCriteriaList = new ArrayList<>();
    // check owner match
    permissionCriteriaList.add(
        builder.isTrue(
            permissionRoot.get(Permission_.owner)
                .in(ownerUuidList)
        )
    );
    // filter permissions by status
    permissionCriteriaList.add(
        builder.equal(
            permissionRoot.get(Permission_.permissionStatusEnum),
            permissionStatusEnum
        )
    );
    // filter permissions by accessRight, including the rights that cover it
    permissionCriteriaList.add(
        builder.isTrue(
            permissionRoot.get(Permission_.accessRightEnum).in(
                getAccessRightList(accessRightEnum)
            )
        )
    );
    // check permission date from
    permissionCriteriaList.add(
        builder.or(
            builder.lessThanOrEqualTo(
                permissionRoot.get(Permission_.dateFrom),
                now
            ),
            builder.isNull(
                permissionRoot.get(Permission_.dateFrom)
            )
        )
    );
    // check permission date to
    permissionCriteriaList.add(
        builder.or(
            builder.greaterThanOrEqualTo(
                permissionRoot.get(Permission_.dateTo),
                now
            ),
            builder.isNull(
                permissionRoot.get(Permission_.dateTo)
            )
        )
    );

    // check resource is one of given resources or one of their resource types
    permissionCriteriaList.add(
        builder.or(
            builder.isTrue(
                permissionRoot.get(Permission_.resource).in(resourceList)
            ),
            builder.isTrue(
                permissionRoot.get(Permission_.resource).in(subQuery)
            )
        )
    );

    return this.getResults(permissionCriteriaQuery, permissionRoot, permissionCriteriaList, null);
  }

  /**
   * Find permissions of given params.
   *
   * @param ownerUuid           owner
   * @param accessRightEnum     access right
   * @param dateFrom             valid from
   * @param dateTo               valid to
   * @param resourceUuid        resource uuid
   * @param permissionStatusEnum permission status
   * @return permission list
   */
  @Override
  public List<Permission> findExactBy(UUID ownerUuid, AccessRightEnum accessRightEnum, Timestamp dateFrom, Timestamp dateTo, UUID resourceUuid, PermissionStatusEnum permissionStatusEnum) {
    // Unlike findAllBy, every argument must match exactly. There is no date-range check and no
    // widening of the access right.
    CriteriaBuilder builder = this.entityManager.getCriteriaBuilder();
    CriteriaQuery<Permission> permissionCriteriaQuery = builder.createQuery(Permission.class);
    Root<Permission> root = permissionCriteriaQuery.from(Permission.class);

    List<Predicate> criteriaList = new ArrayList<>();

    criteriaList.add(builder.equal(root.get(Permission_.owner), ownerUuid));
    criteriaList.add(builder.equal(root.get(Permission_.accessRightEnum), accessRightEnum));

    // A null date requires the stored date to be NULL too. An open-ended permission is therefore
    // found only by asking for it as open-ended.
    if (dateFrom != null) {
      criteriaList.add(builder.equal(root.get(Permission_.dateFrom), dateFrom));
    } else {
      criteriaList.add(builder.isNull(root.get(Permission_.dateFrom)));
    }
    if (dateTo != null) {
      criteriaList.add(builder.equal(root.get(Permission_.dateTo), dateTo));
    } else {
      criteriaList.add(builder.isNull(root.get(Permission_.dateTo)));
    }
    criteriaList.add(builder.equal(root.get(Permission_.permissionStatusEnum), permissionStatusEnum));
    // The path is built from metamodel attribute names and compares the referenced resource's uuid
    // through an implicit join.
    criteriaList.add(builder.equal(
        root.get(Permission_.resource.getName())
            .get(Resource_.uuid.getName()),
        resourceUuid)
    );

    return this.getResults(permissionCriteriaQuery, root, criteriaList, null);
  }

  /**
   * Returns list of accessRights.
   * - EDIT: only EDIT
   * - VIEW: EDIT and VIEW
   * - UPLOAD: EDIT and UPLOAD
   * - NO_RIGHT: EDIT, VIEW and UPLOAD
   * - never contains NO_RIGHT
   * - empty list for all not listed
   */
  private List<AccessRightEnum> getAccessRightList(AccessRightEnum accessRightEnum) {
    // EDIT is in every non-empty list, so an EDIT permission satisfies any requested right. For
    // example, asking for VIEW finds EDIT or VIEW rows. The Arrays.asList results are fixed-size
    // and must not be added to.
    if (accessRightEnum == AccessRightEnum.EDIT) {
      return Arrays.asList(
          AccessRightEnum.EDIT
      );
    } else if (accessRightEnum == AccessRightEnum.VIEW) {
      return Arrays.asList(
          AccessRightEnum.EDIT,
          AccessRightEnum.VIEW
      );
    } else if (accessRightEnum == AccessRightEnum.UPLOAD) {
      return Arrays.asList(
          AccessRightEnum.EDIT,
          AccessRightEnum.UPLOAD
      );
    } else if (accessRightEnum == AccessRightEnum.NO_RIGHT) {
      // Asking for NO_RIGHT matches a permission holding any of the three real rights.
      return Arrays.asList(
          AccessRightEnum.EDIT,
          AccessRightEnum.VIEW,
          AccessRightEnum.UPLOAD
      );
    }
    // Any other value, null included, ends up here.
    return new ArrayList<>();
  }

  /**
   * Returns list of all classes of given class objects
   *
   * @param resource given class object
   * @return parent class list of resource
   */
  private List<Class<? extends Resource>> getParentClassList(Resource resource) {
    // Walks from the runtime class up to, but not including, Object. For example, B extends A
    // extends Resource yields B, A, Resource, plus any classes above Resource. For a Hibernate
    // proxy, the generated proxy class comes first, but the real entity classes still follow it.
    List<Class<? extends Resource>> classList = new ArrayList<>();
    Class<? extends Resource> clazz = resource.getClass();

    while (!clazz.equals(Object.class)) {
      classList.add(clazz);
      // The cast is unchecked. Classes above Resource are added too, typed as Resource only by
      // this cast.
      clazz = (Class<? extends Resource>) clazz.getSuperclass();
    }

    return classList;
  }
}
