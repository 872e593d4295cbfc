package nc.core.util.utils.resource;

/**
 * Base of the utils that map the entities to their details objects
 */
public class ResourceDetailsUtils {
}
