/*
 * Runs SortableSyncer.sync against the test-only SortableItem table. It checks that the rows the
 * predicate selects are renumbered 1, 2, 3 and so on in their present sort order, and that rows
 * outside the selection stay unchanged. The tests pick a random list name, or clear the rows with
 * a null name, so that rows left by other tests or runs fall outside their selection.
 */
package nc.core.baseDb.components;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SortableSyncerTest {

  @Autowired
  private SortableSyncer sortableSyncer;

  @Autowired
  private SortableItemDao sortableItemDao;

  /**
   * Returns the saved entity, whose id is generated on save.
   */
  private SortableItem save(String listName, Integer sort) {
    SortableItem item = new SortableItem();
    item.listName = listName;
    item.sort = sort;
    return sortableItemDao.save(item);
  }

  /**
   * Ids of the list's rows in ascending sort.
   */
  private List<Integer> idsInOrder(String listName) {
    return sortableItemDao.findByListNameOrderBySort(listName).stream().map(item -> item.id).collect(Collectors.toList());
  }

  @Test
  void renumbersInPresentOrder() {
    String listName = UUID.randomUUID().toString();
    // The rows are saved out of sort order (30, -5, 7), so neither save order nor id order matches
    // the expected order of first, second, third.
    Integer third = save(listName, 30).id;
    Integer first = save(listName, -5).id;
    Integer second = save(listName, 7).id;

    sortableSyncer.sync(sortableItemDao, SortableItem.class, SortableSyncerPredicate.equals("listName", listName));

    // Numbering restarts at 1 whatever the old values were, negative ones included.
    assertThat(sortableItemDao.findByListNameOrderBySort(listName)).extracting(item -> item.sort).containsExactly(1, 2, 3);
    assertThat(idsInOrder(listName)).containsExactly(first, second, third);
  }

  @Test
  void renumbersOverSeveralPagesWhenSortValuesTie() {
    String listName = UUID.randomUUID().toString();
    Map<Integer, Integer> sortBefore = new HashMap<>();
    // each place is taken twice, as when an item is put in at a taken place
    IntStream.range(0, 250).forEach(i -> sortBefore.put(save(listName, (i + 1) / 2).id, (i + 1) / 2));

    sortableSyncer.sync(sortableItemDao, SortableItem.class, SortableSyncerPredicate.equals("listName", listName));

    List<SortableItem> after = sortableItemDao.findByListNameOrderBySort(listName);
    // Every row gets a distinct value from 1 to 250, so the ties are split.
    assertThat(after).extracting(item -> item.sort).containsExactlyElementsOf(IntStream.rangeClosed(1, 250).boxed().collect(Collectors.toList()));
    // The same rows remain, with none lost or added.
    assertThat(after).extracting(item -> item.id).containsExactlyInAnyOrderElementsOf(sortBefore.keySet());
    // The old sort values are non-decreasing in the new order: tied rows may land either way, but
    // no row passes one with a lower old value.
    assertThat(after).extracting(item -> sortBefore.get(item.id)).isSorted();
  }

  @Test
  void renumbersOnlyTheRowsThatThePredicatesSelect() {
    String listName = UUID.randomUUID().toString();
    // A row of another list with sort 9, which the null-name selection must not touch.
    SortableItem other = save(UUID.randomUUID().toString(), 9);
    save(listName, 5);
    save(listName, 6);
    // Deletes any rows with a null list name left by earlier runs, so the null selection below
    // holds only the unnamed row.
    sortableItemDao.findByListNameOrderBySort(null).forEach(item -> sortableItemDao.delete(item));
    SortableItem unnamed = save(null, 40);

    // A null value selects exactly the rows whose listName is null, as the assertions below show.
    sortableSyncer.sync(sortableItemDao, SortableItem.class, SortableSyncerPredicate.equals("listName", null));

    assertThat(sortableItemDao.findById(unnamed.id).get().sort).isEqualTo(1);
    assertThat(sortableItemDao.findById(other.id).get().sort).isEqualTo(9);
    // The named list keeps its values 5 and 6 unrenumbered.
    assertThat(sortableItemDao.findByListNameOrderBySort(listName)).extracting(item -> item.sort).containsExactly(5, 6);
  }
}
