package nc.core.base.dao;

import org.springframework.stereotype.Repository;

/**
 * The plain DAO bean that components such as {@code SortableSyncer} are wired with.
 */
@Repository
public class AbstractDao {
}
