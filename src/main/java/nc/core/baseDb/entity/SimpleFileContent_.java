/*
 * JPA static metamodel for SimpleFileContent, exposing its byte payload, integer id and simpleFile
 * attribute pointing back to the owning SimpleFile, as typed attributes and as property-name
 * strings.
 */
package nc.core.baseDb.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SimpleFileContent.class)
public abstract class SimpleFileContent_ {

	public static volatile SingularAttribute<SimpleFileContent, byte[]> bytes;
	public static volatile SingularAttribute<SimpleFileContent, Integer> id;
	public static volatile SingularAttribute<SimpleFileContent, SimpleFile> simpleFile;

	public static final String BYTES = "bytes";
	public static final String ID = "id";
	public static final String SIMPLE_FILE = "simpleFile";

}
