/*
 * Spring Data repository for SortableItem whose derived query lists one list's items by sort.
 */
package nc.core.baseDb.components;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SortableItemDao extends JpaRepository<SortableItem, Integer> {

  List<SortableItem> findByListNameOrderBySort(String listName);
}
