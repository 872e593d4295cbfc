/*
 * Codes that GeneralException carries, prefixed by area: general, permission and simple file.
 */
package nc.core.util.enums;

public enum MessageCodes {
    GEN_RequiredParameterEmpty,
    GEN_IncorrectParameterValue,
    GEN_ResourceNotFound,
    PERM_PermissionNotFound,
    PERM_NotGranted,
    SIMPLE_FILE_NotFound,
    SIMPLE_FILE_SizeIsTooBig,
    SIMPLE_FILE_InvalidFileExtension
}
