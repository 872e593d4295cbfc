/*
 * Generic contract for objects that build and return a T.
 */
package nc.core.util.interfaces;

public interface Builder<T> {

    T build();
}
