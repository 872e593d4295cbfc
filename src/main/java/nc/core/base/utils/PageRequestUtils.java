package nc.core.base.utils;

public class PageRequestUtils {

  /**
   * @return the index of the first row of the 0-based {@code page}
   */
  public static Long getFirstResult(int page, int pageSize) {
    return (long) page * pageSize;
  }
}
