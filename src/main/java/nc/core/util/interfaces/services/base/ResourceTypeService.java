/*
 * Web endpoints for resource types: list them all, and a save that takes no input and returns a
 * list.
 */
package nc.core.util.interfaces.services.base;

import java.util.List;

import nc.core.util.domain.resourceType.ResourceTypeDetails;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Web API of the resource types
 */
public interface ResourceTypeService {

    @GetMapping("/resourceType/list")
    List<ResourceTypeDetails> list();

    /**
     * Takes no body, so what it saves is decided by the implementation alone.
     */
    @PostMapping("/resourceType/save")
    List<ResourceTypeDetails> save();
}
