package nc.core.base.entity.helpers;

/**
 * An entity with a {@code sort} property that orders it among its kind.
 */
public interface Sortable {

  void setSort(Integer sort);
}
