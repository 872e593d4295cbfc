/*
 * States a permission can be in: active or inactive.
 */
package nc.core.systemutil.enums;

public enum PermissionStatusEnum {
  ACTIVE,
  INACTIVE
}
