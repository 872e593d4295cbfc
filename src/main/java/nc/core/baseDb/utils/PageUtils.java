/*
 * Wraps a Spring Data Page into a PagedListWithDetails, keeping the page's requested size and
 * total element count while converting its content.
 */
package nc.core.baseDb.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.data.domain.Page;

public class PageUtils {

    public static <T, R> PagedListWithDetails<R> newPagedListWithDetails(Page<T> page, Function<T, R> newDetailsFunction) {
        return new PagedListWithDetails(page.getSize(), page.getTotalElements(),
                page.getContent().stream().map(newDetailsFunction).collect(Collectors.toList()));
    }

    /**
     * Passes the whole content list to the function in one call instead of mapping element by
     * element.
     */
    public static <T, R> PagedListWithDetails<R> newPagedListWithDetailsFromListFunction(Page<T> page, Function<List<T>, List<R>> newDetailsListFunction) {
        return new PagedListWithDetails(page.getSize(), page.getTotalElements(),
                newDetailsListFunction.apply(page.getContent()));
    }

    public static PagedListWithDetails newEmptyPagedList() {
        // An empty result reports page size 10 and total 0.
        return new PagedListWithDetails(10, 0L, new ArrayList<>());
    }

}
