/*
 * Maps Resource entities to ResourceDetails and back using only the uuid, leaving every other
 * field null. It also turns Spring Data pages of entities into PagedListWithDetails with a
 * caller-supplied converter.
 */
package nc.core.baseDb.utils.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.utils.resource.ResourceDetailsUtils;

import org.springframework.data.domain.Page;

/**
 * Utils to map entity objects to details objects and vice-verse
 */
public class ResourceUtils extends ResourceDetailsUtils {

  public static ResourceDetails getResourceDetails(Resource resource) {
    return new ResourceDetails(resource.getUuid(), null, null, null, null);
  }

  public static Resource getResource(UUID uuid) {
    return new Resource(uuid, null, null, null);
  }

  public static <T extends ResourceDetails> T findResourceDetailsByUuid(List<T> resourceDetailsList, UUID uuid) {
    // Returns the first element whose uuid equals the argument, or null when nothing matches or
    // the list is empty; an element with a null uuid reached before a match throws
    // NullPointerException.
    if (!resourceDetailsList.isEmpty()) {
      return resourceDetailsList.stream().filter(resourceDetails -> resourceDetails.getUuid()
                .equals(uuid)).findFirst().orElse(null);
    }
    return null;
  }

  public static <TDetails, TEntity> PagedListWithDetails<TDetails> newDetailsList(
              Page<TEntity> entityPage,
              Function<TEntity, TDetails> newDetailsFunction) {
      List<TDetails> list  = new ArrayList<>();
      if (entityPage != null) {
          // Iterating the Page walks its content in order.
          for (TEntity entity : entityPage) {
              list.add(newDetailsFunction.apply(entity));
          }
      }
      // A null page yields size 0, total 0 and an empty list.
      return new PagedListWithDetails<TDetails>(entityPage == null ? 0 : entityPage.getSize(),
              entityPage == null ? 0L : entityPage.getTotalElements(), list);
  }
}
