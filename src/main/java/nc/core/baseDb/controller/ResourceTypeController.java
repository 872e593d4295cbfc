/*
 * Serves resource types over REST by delegating to the local ResourceTypeService. That service is
 * named in full because the implemented interface shares its simple name.
 */
package nc.core.baseDb.controller;

import java.util.List;

import nc.core.util.domain.resourceType.ResourceTypeDetails;
import nc.core.util.interfaces.services.base.ResourceTypeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ResourceTypeController implements ResourceTypeService{

  @Autowired
  private nc.core.baseDb.services.ResourceTypeService resourceTypeService;

  @Override
  public List<ResourceTypeDetails> list() {
    return resourceTypeService.list();
  }

  @Override
  public List<ResourceTypeDetails> save() {
    return resourceTypeService.saveResourceTypes(resourceTypeService.collectResourceTypes());
  }
}
