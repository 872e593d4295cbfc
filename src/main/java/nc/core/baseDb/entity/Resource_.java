/*
 * JPA static metamodel for Resource, giving typed references to its owner, timestamps, status,
 * uuid and permission list for Criteria queries. Subclass metamodels such as ResourceType_ extend
 * it.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.util.enums.ResourceStatusEnum;

@StaticMetamodel(Resource.class)
public abstract class Resource_ {

    public static volatile SingularAttribute<Resource, UUID> ownerUuid;
    public static volatile SingularAttribute<Resource, Timestamp> createdDate;
    public static volatile SingularAttribute<Resource, Timestamp> lastModifiedDate;
    /**
     * A ListAttribute rather than SingularAttribute, so Criteria queries join through it to reach
     * individual Permission rows.
     */
    public static volatile ListAttribute<Resource, Permission> permissionList;
    public static volatile SingularAttribute<Resource, ResourceStatusEnum> resourceStatusEnum;
    public static volatile SingularAttribute<Resource, UUID> uuid;

    /**
     * Property-name strings matching the attributes above, for queries built by name; each must
     * track the Resource getter names.
     */
    public static final String OWNER_UUID = "ownerUuid";
    public static final String CREATED_DATE = "createdDate";
    public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
    public static final String PERMISSION_LIST = "permissionList";
    public static final String RESOURCE_STATUS_ENUM = "resourceStatusEnum";
    public static final String UUID = "uuid";

}
