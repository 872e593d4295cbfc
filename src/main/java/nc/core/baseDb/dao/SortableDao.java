/*
 * Pages through entities of any Sortable class filtered by SortableSyncerPredicate conditions;
 * SortableDaoImpl provides it and SortableSyncer consumes the pages.
 */
package nc.core.baseDb.dao;

import nc.core.base.entity.helpers.Sortable;
import nc.core.baseDb.components.SortableSyncerPredicate;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface SortableDao {

  <T extends Sortable> Page<Sortable> page(Class<T> sortableClass, Pageable pageable, SortableSyncerPredicate... predicates);
}
