/*
 * JPA static metamodel for StringValue, exposing id, value and localeEnum as typed attributes for
 * Criteria queries and as property-name strings for queries built by name.
 */
package nc.core.baseDb.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.systemutil.enums.LocaleEnum;

@StaticMetamodel(StringValue.class)
public abstract class StringValue_ {

	public static volatile SingularAttribute<StringValue, Integer> id;
	public static volatile SingularAttribute<StringValue, String> value;
	public static volatile SingularAttribute<StringValue, LocaleEnum> localeEnum;

	public static final String ID = "id";
	public static final String VALUE = "value";
	public static final String LOCALE_ENUM = "localeEnum";

}
