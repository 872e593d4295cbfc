package nc.core.util.utils.resourceType;

/**
 * Base of the utils that map the entities to their details objects
 */
public class ResourceTypeDetailsUtils {
}
