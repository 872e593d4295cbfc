package nc.core.systemutil.base.page;

import java.util.List;

/**
 * One page of a list, with the page size and the total count of all its pages.
 */
public class PagedListWithDetails<T> {

  private int pageSize;

  private long totalElements;

  private List<T> list;

  public PagedListWithDetails(int pageSize, long totalElements, List<T> list) {
    this.pageSize = pageSize;
    this.totalElements = totalElements;
    this.list = list;
  }

  public int getPageSize() {
    return pageSize;
  }

  public long getTotalElements() {
    return totalElements;
  }

  public List<T> getList() {
    return list;
  }
}
