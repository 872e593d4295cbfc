/*
 * Exposes the shared PermissionService contract as a REST controller and hands each call unchanged
 * to the local service. The local service has the same simple name, which is why it is referenced
 * by its full package name.
 */
package nc.core.baseDb.controller;

import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;
import nc.core.util.interfaces.services.base.PermissionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PermissionController implements PermissionService {

  @Autowired
  private nc.core.baseDb.services.PermissionService permissionService;

  @Override
  public PermissionDetails save(@RequestBody PermissionDetails permissionDetails) {
    return permissionService.save(permissionDetails);
  }

  @Override
  public void delete(@PathVariable("id") Integer permissionId) {
    permissionService.delete(permissionId);
  }

  @Override
  public PermissionList list(@RequestBody PermissionFilter permissionFilter) {
    return permissionService.list(permissionFilter);
  }
}
