/*
 * Describes one field condition that SortableSyncer passes to SortableDao, which turns it into a
 * criteria predicate on the queried root. Instances are created only through the static factory,
 * because the constructor is private.
 */
package nc.core.baseDb.components;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

public class SortableSyncerPredicate {

  private String field;
  private Object value;
  private PredicateEnum type;

  private SortableSyncerPredicate(String field, Object value, PredicateEnum type) {
    this.field = field;
    this.value = value;
    this.type = type;
  }

  public static SortableSyncerPredicate equals(String field, Object value) {
    return new SortableSyncerPredicate(field, value, PredicateEnum.EQUALS);
  }

  public Predicate getPredicate(CriteriaBuilder builder, Root root) {
    switch (this.type) {
      case EQUALS:
        // A null value becomes IS NULL, because an SQL equality with NULL never matches a row.
        return this.value == null ? builder.isNull(root.get(this.field)) : builder.equal(root.get(this.field), this.value);
      default:
        throw new IllegalArgumentException(String.format("Predicate type '%s' is not implemented.", this.type));
    }
  }

  private static enum PredicateEnum {

    EQUALS;
  }
}
