/*
 * JPA static metamodel for IdEntity, giving typed and string references to its integer id
 * attribute.
 */
package nc.core.baseDb.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(IdEntity.class)
public abstract class IdEntity_ {

	public static volatile SingularAttribute<IdEntity, Integer> id;

	public static final String ID = "id";

}
