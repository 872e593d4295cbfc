/*
 * Builds a criteria query over the requested Sortable class from the supplied predicates and
 * orders it by the sort field. CustomAbstractDao then runs the query for one page.
 */
package nc.core.baseDb.dao.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import nc.core.base.entity.helpers.Sortable;
import nc.core.baseDb.components.SortableSyncerPredicate;
import nc.core.baseDb.dao.SortableDao;
import nc.core.baseDb.utils.CustomAbstractDao;

import org.hibernate.query.criteria.internal.OrderImpl;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository(value = "SortableDao")
public class SortableDaoImpl extends CustomAbstractDao<Sortable> implements SortableDao {

  @Override
  public <T extends Sortable> Page<Sortable> page(Class<T> sortableClass, Pageable pageable, SortableSyncerPredicate... predicates) {
    // entityManager is inherited from CustomAbstractDao.
    CriteriaBuilder builder = this.entityManager.getCriteriaBuilder();
    CriteriaQuery<T> query = builder.createQuery(sortableClass);
    Root<T> root = query.from(sortableClass);

    List<Predicate> predicatesList = new ArrayList<>();
    for (int i = 0; i < predicates.length; i++) {
      // Each predicate resolves its field name against this root, so the field must exist on the
      // requested class.
      predicatesList.add(predicates[i].getPredicate(builder, root));
    }

    // Hibernate's OrderImpl defaults to ascending, which keeps SortableSyncer numbering rows in
    // their existing order. A fixed order also keeps successive pages from repeating or skipping
    // rows.
    List<Order> orderList = Arrays.asList(new OrderImpl(root.get("sort")));

    return this.getPageResults(query, root, predicatesList, orderList, pageable, true);
  }
}
