/*
 * Renumbers the sort field of every entity of a given class that matches the predicates. A
 * DaoIterator pulls the entities from SortableDao in pages of 100, in their current sort order,
 * and they are numbered 1, 2, 3 and so on. The changes are saved in batches of one page.
 */
package nc.core.baseDb.components;

import java.util.ArrayList;
import java.util.List;

import nc.core.base.dao.AbstractDao;
import nc.core.base.entity.helpers.Sortable;
import nc.core.base.utils.DaoIterator;
import nc.core.baseDb.dao.SortableDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Component;

@Component
public class SortableSyncer {

  private static final int PAGE_SIZE = 100;

  @Autowired
  private SortableDao sortableDao;

  @Autowired
  private AbstractDao abstractDao;

  /**
   * Synchronized on this bean, so two renumberings run through the same instance cannot
   * interleave.
   */
  public synchronized <T extends Sortable> void sync(JpaRepository<T, ?> repository, Class<T> clazz, SortableSyncerPredicate... predicates) {

    DaoIterator<T> iterator = new DaoIterator((pageable) -> {
      return this.sortableDao.page(clazz, pageable, predicates);
    }, PAGE_SIZE);

    // Writes pending changes first, so the paged queries read rows as they currently stand in the
    // database.
    repository.flush();

    List<T> updatedSortableList = new ArrayList<>();
    int index = 1;
    while (iterator.hasNext()) {
      T sortable = iterator.next();
      sortable.setSort(index);

      updatedSortableList.add(sortable);

      // save in batches of one page
      if (index % PAGE_SIZE == 0) {
        // With 250 matching rows, batches are saved when index reaches 100 and 200.
        repository.saveAll(updatedSortableList);
        updatedSortableList.clear();
      }

      index++;
    }

    // Saves the remainder; in the 250-row case this is the last 50 rows.
    if (!updatedSortableList.isEmpty()) {
      repository.saveAll(updatedSortableList);
    }
  }
}
