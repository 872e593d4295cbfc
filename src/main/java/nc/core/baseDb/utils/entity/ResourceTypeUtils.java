/*
 * Builds ResourceType entities for a Resource subclass and maps them to ResourceTypeDetails, where
 * the backing entity class is reduced to its simple name.
 */
package nc.core.baseDb.utils.entity;

import java.util.ArrayList;
import java.util.List;

import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.ResourceType;
import nc.core.util.domain.resourceType.ResourceTypeDetails;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.utils.resourceType.ResourceTypeDetailsUtils;

/**
 * Utils to map entity objects to details objects and vice-versa
 */
public class ResourceTypeUtils extends ResourceTypeDetailsUtils {

    public static ResourceType getNewResourceType(Class<? extends Resource> resourceType) {
        // Uuid and owner start null and the status ACTIVE, with an empty mutable list as the
        // fourth argument.
        return new ResourceType(null, null, ResourceStatusEnum.ACTIVE, new ArrayList<>(), resourceType);
    }

    //Returns a list of ResourceTypeDetails
    public static List<ResourceTypeDetails> getResourceTypeDetailsList(List<ResourceType> resourceTypeList) {
        List<ResourceTypeDetails> resourceTypeDetailsList = new ArrayList<ResourceTypeDetails>();
        // A null list throws NullPointerException; element order is kept.
        for (ResourceType resourceType : resourceTypeList) {
            resourceTypeDetailsList.add(getResourceTypeDetails(resourceType));
        }
        return resourceTypeDetailsList;
    }

    //Returns a ResourceTypeDetails from a ResourceType
    public static ResourceTypeDetails getResourceTypeDetails(ResourceType resourceType) {
        // The last field is the class's simple name, so a class nc.app.Invoice becomes "Invoice";
        // a null entity class throws NullPointerException.
        return new ResourceTypeDetails(resourceType.getUuid(),
                resourceType.getOwnerUuid(),
                resourceType.getCreatedDate(),
                resourceType.getLastModifiedDate(),
                resourceType.getResourceStatusEnum(),
                resourceType.getResourceExtendingEntity().getSimpleName());
    }

}
