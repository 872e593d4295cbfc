/*
 * JPA static metamodel for Permission, used to build type-checked Criteria queries over its owner,
 * right, status, resource, dates and id. The provider fills the attribute fields at startup; the
 * string constants give the same property names for string-based queries.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;

@StaticMetamodel(Permission.class)
public abstract class Permission_ {

    /**
     * Volatile because the JPA provider assigns these at runtime after class loading, and other
     * threads must see the assigned values.
     */
    public static volatile SingularAttribute<Permission, UUID> owner;
    public static volatile SingularAttribute<Permission, AccessRightEnum> accessRightEnum;
    public static volatile SingularAttribute<Permission, PermissionStatusEnum> permissionStatusEnum;
    public static volatile SingularAttribute<Permission, Resource> resource;
    public static volatile SingularAttribute<Permission, Timestamp> dateTo;
    public static volatile SingularAttribute<Permission, Integer> id;
    public static volatile SingularAttribute<Permission, Timestamp> dateFrom;

    /**
     * Each constant must equal the matching getter's property name in Permission, or string-based
     * lookups will not resolve.
     */
    public static final String OWNER = "owner";
    public static final String ACCESS_RIGHT_ENUM = "accessRightEnum";
    public static final String PERMISSION_STATUS_ENUM = "permissionStatusEnum";
    public static final String RESOURCE = "resource";
    public static final String DATE_TO = "dateTo";
    public static final String ID = "id";
    public static final String DATE_FROM = "dateFrom";

}
