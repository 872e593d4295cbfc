/*
 * Runs a paged JPA criteria query in two passes over one shared CriteriaQuery. It first swaps the
 * selection to a count of the root and executes it for the total. It then switches back to the
 * root entity, applies an optional single-attribute ordering and fetches one window of rows. The
 * caller's query is mutated, so afterwards it holds the root selection, the distinct flag and any
 * ordering applied.
 */
package nc.core.baseDb.utils;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Root;

import nc.core.base.utils.PageRequestUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.SortingOrderEnum;

public class CriteriaQueryUtils {

    @Deprecated
    public static PagedListWithDetails getResultList(int pageSize, int page, SortingOrderEnum sortingOrderEnum,
                                                     String orderBy, CriteriaQuery criteriaQuery,
                                                     CriteriaBuilder builder, EntityManager entityManager,
                                                     Root root, boolean distinct) {
        // The count must run first because it overwrites the selection; the next line restores it
        // so the list query returns entities rather than a single Long.
        Long totalElements = getTotalElements(criteriaQuery, builder, entityManager, root, distinct);

        criteriaQuery.select(root).distinct(distinct);

        Path<Object> orderByPath = getOrderBy(orderBy, root);

        // The offset comes from PageRequestUtils for the given page and pageSize, and pageSize
        // also serves as the row limit.
        List resultList = getResultList(PageRequestUtils.getFirstResult(page, pageSize).intValue(), pageSize,
                orderByPath, sortingOrderEnum,
                criteriaQuery, builder, entityManager);


        return new PagedListWithDetails(
                pageSize,
                totalElements,
                resultList);
    }

    @Deprecated
    public static List getResultList(int firstResult, int maxResults, Path<Object> orderBy,
                                     SortingOrderEnum direction, CriteriaQuery criteriaQuery,
                                     CriteriaBuilder builder, EntityManager entityManager) {
        // Ordering is set only when both path and direction are present; otherwise any ordering
        // already on the query stays. Any non-null direction other than desc sorts ascending.
        if (direction != null && orderBy != null) {
            if (SortingOrderEnum.desc.equals(direction)) {
                criteriaQuery.orderBy(new Order[]{builder.desc(orderBy)});
            } else {
                criteriaQuery.orderBy(new Order[]{builder.asc(orderBy)});
            }
        }
        return entityManager.createQuery(criteriaQuery)
                .setFirstResult(firstResult)
                .setMaxResults(maxResults).getResultList();
    }

    @Deprecated
    public static Long getTotalElements(CriteriaQuery criteriaQuery, CriteriaBuilder builder,
                                        EntityManager entityManager, Root root, boolean distinct) {
        criteriaQuery.select(builder.count(root)).distinct(distinct);
        return (Long) entityManager.createQuery(criteriaQuery).getSingleResult();
    }

    private static Path<Object> getOrderBy(String orderByString, Root root) {
        Path<Object> orderBy;
        // Path.get throws IllegalArgumentException when the root has no attribute of this name.
        if (orderByString != null) {
            orderBy = root.get(orderByString);
        } else {
            orderBy = null;
        }
        return orderBy;
    }
}
