/*
 * Runs JPA criteria queries for DAOs of entity type T. Every call sets the root as the selection
 * and the predicates as the where clause on the caller's own CriteriaQuery, then either reads all
 * rows or counts them and reads one page. Both paths end in newQuery, which rewrites that same
 * query object.
 */
package nc.core.baseDb.utils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * Base of the criteria query DAOs: runs a query with its predicates and orders, whole or a page at a time.
 */
public abstract class CustomAbstractDao<T> {

    /**
     * Injected by the container; each query is built and run through it.
     */
    @PersistenceContext
    protected EntityManager entityManager;

    protected <E extends T> List<E> getResults(CriteriaQuery<E> query, Root<E> root, List<Predicate> predicates, List<Order> orders) {
        return newQuery(query, root, predicates, orders).getResultList();
    }

    protected <E extends T> Page<T> getPageResults(CriteriaQuery<E> query, Root<E> root, List<Predicate> predicates, List<Order> orders,
                                                   Pageable pageable, boolean distinct) {
        CriteriaBuilder builder = this.entityManager.getCriteriaBuilder();
        // the same query counts first, as its predicates stand on its root
        CriteriaQuery<Long> countQuery = (CriteriaQuery) query;
        // count(root) counts rows and countDistinct(root) counts distinct roots, matching the
        // distinct flag that is set below for the content query.
        countQuery.select(distinct ? builder.countDistinct(root) : builder.count(root))
                .where(predicates.toArray(new Predicate[0]));
        Long totalElements = this.entityManager.createQuery(countQuery).getSingleResult();

        query.distinct(distinct);
        // For example, page 2 of size 10 has offset 20, so rows 21 to 30 are read. The given
        // orders reach the query only here, after the count has run.
        List<E> content = newQuery(query, root, predicates, orders)
                .setFirstResult((int) pageable.getOffset())
                .setMaxResults(pageable.getPageSize())
                .getResultList();
        return new PageImpl<>(new ArrayList<T>(content), pageable, totalElements);
    }

    private <E extends T> TypedQuery<E> newQuery(CriteriaQuery<E> query, Root<E> root, List<Predicate> predicates, List<Order> orders) {
        query.select(root).where(predicates.toArray(new Predicate[0]));
        // A null orders list keeps whatever ordering the query already had.
        if (orders != null) {
            query.orderBy(orders);
        }
        return this.entityManager.createQuery(query);
    }
}
