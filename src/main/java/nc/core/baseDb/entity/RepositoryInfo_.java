/*
 * JPA static metamodel for RepositoryInfo, exposing its fileName and uuid attributes both as typed
 * metamodel references and as property-name strings.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RepositoryInfo.class)
public abstract class RepositoryInfo_ {

    public static volatile SingularAttribute<RepositoryInfo, String> fileName;
    public static volatile SingularAttribute<RepositoryInfo, UUID> uuid;

    public static final String FILE_NAME = "fileName";
    public static final String UUID = "uuid";
}
