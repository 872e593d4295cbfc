/*
 * Resource details for a resource type, adding the simple name of the entity class that the type
 * stands for.
 */
package nc.core.util.domain.resourceType;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class ResourceTypeDetails extends ResourceDetails {

    /**
     * Simple name of the entity class that the resource type stands for
     */
    private String resourceExtendingEntity;

    public ResourceTypeDetails(UUID uuid, UUID ownerUuid, Timestamp createdDate, Timestamp lastModifiedDate,
                               ResourceStatusEnum resourceStatusEnum, String resourceExtendingEntity) {
        super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
        // The class name can only be set here, as it has no setter.
        this.resourceExtendingEntity = resourceExtendingEntity;
    }

    public String getResourceExtendingEntity() {
        return resourceExtendingEntity;
    }
}
