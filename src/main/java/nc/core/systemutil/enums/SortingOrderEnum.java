package nc.core.systemutil.enums;

/**
 * Two sorting directions, asc and desc, named in lower case.
 */
public enum SortingOrderEnum {
  asc,
  desc
}
