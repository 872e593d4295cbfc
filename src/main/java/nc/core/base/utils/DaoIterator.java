package nc.core.base.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

/**
 * Iterates over all items of a paged query, reading it a page of {@code pageSize} at a time.
 * All pages are read before the first item is handed out, so that each item comes once and in the query's order
 * even when the caller changes and saves the items, and with them the query's order, while it iterates.
 */
public class DaoIterator<T> implements Iterator<T> {

  private final PageFunction<T> pageFunction;
  private final int pageSize;
  private Iterator<T> items;

  public DaoIterator(PageFunction<T> pageFunction, int pageSize) {
    this.pageFunction = pageFunction;
    this.pageSize = pageSize;
  }

  @Override
  public boolean hasNext() {
    return getItems().hasNext();
  }

  @Override
  public T next() {
    return getItems().next();
  }

  private Iterator<T> getItems() {
    if (this.items == null) {
      Page<T> page = this.pageFunction.page(PageRequest.of(0, this.pageSize));
      List<T> itemList = new ArrayList<>(page.getContent());
      while (page.hasNext()) {
        page = this.pageFunction.page(page.nextPageable());
        itemList.addAll(page.getContent());
      }
      this.items = itemList.iterator();
    }
    return this.items;
  }

  public interface PageFunction<T> {

    Page<T> page(Pageable pageable);
  }
}
