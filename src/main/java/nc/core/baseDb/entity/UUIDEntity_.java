/*
 * JPA static metamodel for UUIDEntity, exposing its uuid key as a typed attribute and a name
 * string.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(UUIDEntity.class)

public abstract class UUIDEntity_ {

	public static volatile SingularAttribute<UUIDEntity, UUID> uuid;

	public static final String UUID = "uuid";

}
