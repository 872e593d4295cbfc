/*
 * Builds a Resource from the uuid, owner, status and permission list set on the builder; it
 * ignores the date fields.
 */
package nc.core.baseDb.entity.builders;

import nc.core.baseDb.entity.Resource;

public class ResourceBuilder<T, E> extends AbstractResourceBuilder<Resource, ResourceBuilder<T, E>> {

    @Override
    public Resource build() {
        return new Resource(
                uuid,
                ownerUuid,
                resourceStatusEnum,
                permissionList
        );
    }
}
