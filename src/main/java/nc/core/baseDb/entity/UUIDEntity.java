/*
 * Mapped superclass giving its entity subclasses a UUID primary key generated by Hibernate and
 * stored as a PostgreSQL uuid. It holds no table of its own; the key column appears in each
 * subclass's table.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MappedSuperclass
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class UUIDEntity implements Serializable {

    private UUID uuid;

    /**
     * No-arg constructor for JPA and for subclasses' own protected constructors.
     */
    protected UUIDEntity() {
    }

    public UUIDEntity(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * The uuid2 generator with CustomVersionOneStrategy produces time-based version 1 UUIDs on
     * persist; pg-uuid maps them to a native uuid column.
     */
    @Id
    @GenericGenerator(name = "uuid-generator", strategy = "uuid2", parameters = {
            @Parameter(name = "uuid_gen_strategy_class", value = "org.hibernate.id.uuid.CustomVersionOneStrategy")
    })
    @GeneratedValue(generator = "uuid-generator")
    @Type(type = "pg-uuid")
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }
}
