/*
 * Value embedded into the table of an owning entity, holding a file's UUID and its file name; the
 * UUID is stored in PostgreSQL's native uuid type.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import org.hibernate.annotations.Type;

@Embeddable
public class RepositoryInfo implements Serializable {

    private UUID uuid;

    private String fileName;

    public RepositoryInfo(UUID uuid, String fileName) {
        this.uuid = uuid;
        this.fileName = fileName;
    }

    /**
     * No-argument constructor for JPA; the public constructor sets both columns at once.
     */
    protected RepositoryInfo() {
    }

    @Column
    @Type(type = "pg-uuid")
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    @Column
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
