/*
 * Keeps resource type records in step with entity classes. collectResourceTypes scans the nc
 * package tree with Reflections for JPA @Entity classes that are assignable to Resource.
 * saveResourceTypes then stores a ResourceType only for classes that have no record yet, so
 * repeated calls with the same classes save nothing. list maps all stored records to details.
 * Reads run in read-only transactions.
 */
package nc.core.baseDb.services.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Entity;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.ResourceTypeDao;
import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.ResourceType;
import nc.core.baseDb.services.ResourceTypeService;
import nc.core.baseDb.utils.entity.ResourceTypeUtils;
import nc.core.util.domain.resourceType.ResourceTypeDetails;

import org.reflections.Reflections;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@TransactionalForThrowable
public class ResourceTypeServiceImpl implements ResourceTypeService {

    @Autowired
    private ResourceTypeDao resourceTypeDao;

    @Override
    public List<ResourceTypeDetails> saveResourceTypes(List<Class<? extends Resource>> classList) {
        List<ResourceType> resourceTypeList = classList.stream()
                .filter(aClass -> resourceTypeDao.findByResourceExtendingEntity(Arrays.asList(aClass)).size() == 0)
                .map(ResourceTypeUtils::getNewResourceType)
                .collect(Collectors.toList());

        // Returns only the newly saved types, or an empty list when every class was already
        // registered.
        if (resourceTypeList.size() > 0) {
            resourceTypeList = resourceTypeDao.saveAll(resourceTypeList);
            return ResourceTypeUtils.getResourceTypeDetailsList(resourceTypeList);
        }
        return new ArrayList<>();
    }

    @Override
    @Transactional(readOnly = true)
    public List<ResourceTypeDetails> list() {
        List<ResourceType> resourceTypeList = resourceTypeDao.findAll();
        return ResourceTypeUtils.getResourceTypeDetailsList(resourceTypeList);
    }

    @Override
    @Transactional(readOnly = true)
    public List<Class<? extends Resource>> collectResourceTypes() {
        // Only classes in packages under the nc prefix are scanned.
        Reflections reflections = new Reflections("nc");

        Set<Class<?>> types = reflections.getTypesAnnotatedWith(Entity.class);

        List<Class<? extends Resource>> resourceClassList = new ArrayList<>();
        for (Class<?> type : types) {
            // Keeps Resource itself and any subclass carrying @Entity.
            if (Resource.class.isAssignableFrom(type)) {
                resourceClassList.add((Class<? extends Resource>) type);
            }
        }
        return resourceClassList;
    }


}
