package nc.core.util.enums;

/**
 * A single status constant, ACTIVE.
 */
public enum ResourceStatusEnum {
    ACTIVE
}
