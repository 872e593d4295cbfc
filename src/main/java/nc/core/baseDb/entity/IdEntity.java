/*
 * Base for JPA entities keyed by an Integer id that the database assigns on insert through an
 * identity column.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class IdEntity implements Serializable {

    private Integer id;

    /**
     * Protected, so only subclasses and JPA's no-argument instantiation create instances.
     */
    protected IdEntity() {
    }

    /**
     * The mapping annotations sit on the getter, so JPA reads and writes this hierarchy through
     * its properties rather than its fields.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
