/*
 * Registers Resource subclasses as resource types, finds those classes on the classpath, and lists
 * the stored types.
 */
package nc.core.baseDb.services;

import java.util.List;

import nc.core.baseDb.entity.Resource;
import nc.core.util.domain.resourceType.ResourceTypeDetails;

public interface ResourceTypeService {

     List<ResourceTypeDetails> saveResourceTypes(List<Class<? extends Resource>> resourceTypes);

     List<Class<? extends Resource>> collectResourceTypes();

     List<ResourceTypeDetails> list();

}
