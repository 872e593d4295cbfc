/*
 * JPA static metamodel for ResourceType; extending Resource_ keeps the inherited Resource
 * attributes reachable alongside resourceExtendingEntity.
 */
package nc.core.baseDb.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ResourceType.class)
public abstract class ResourceType_ extends Resource_ {

    public static volatile SingularAttribute<ResourceType, Class> resourceExtendingEntity;

    public static final String RESOURCE_EXTENDING_ENTITY = "resourceExtendingEntity";

}
