package nc.core.util.utils.permission;

/**
 * Base of the utils that map the entities to their details objects
 */
public class PermissionDetailsUtils {
}
