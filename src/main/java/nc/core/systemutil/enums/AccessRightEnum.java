/*
 * Kinds of access a permission can grant, with NO_RIGHT meaning none.
 */
package nc.core.systemutil.enums;

public enum AccessRightEnum {
  EDIT,
  VIEW,
  UPLOAD,
  NO_RIGHT
}
