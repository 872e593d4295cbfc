/*
 * Kinds of simple file; DOCUMENT is the only one.
 */
package nc.core.util.enums;

public enum SimpleFileTypeEnum {
    DOCUMENT
}
