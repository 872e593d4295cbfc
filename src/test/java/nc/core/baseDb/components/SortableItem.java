package nc.core.baseDb.components;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import nc.core.base.entity.helpers.Sortable;

/**
 * The tests' own sortable entity: nothing in the program is sortable yet.
 */
@Entity
public class SortableItem implements Sortable {

  /**
   * IDENTITY gives each row its id on save, so tests can compare ids after renumbering.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  public Integer id;

  public Integer sort;

  public String listName;

  @Override
  public void setSort(Integer sort) {
    this.sort = sort;
  }
}
