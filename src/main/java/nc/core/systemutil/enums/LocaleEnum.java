/*
 * Two constants named in lower case, lt and en.
 */
package nc.core.systemutil.enums;

public enum LocaleEnum {
  lt,
  en
}
