/*
 * JPA entity for a stored file: a Resource subclass carrying a name, a free-form type string, a
 * SimpleFileTypeEnum and its bytes in a separate SimpleFileContent row. The content is saved and
 * removed together with the file through cascading, and loaded only when accessed.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;

import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.enums.SimpleFileTypeEnum;

@Entity
public class SimpleFile extends Resource {

    private String name;

    private String type;

    private SimpleFileContent content;

    private SimpleFileTypeEnum fileType;

    protected SimpleFile() {
    }

    /**
     * Builds an active file with no owner and no permission list; uuid, status and permissions are
     * handled by Resource.
     */
    public SimpleFile(UUID uuid, String name, String type, SimpleFileContent content, SimpleFileTypeEnum fileType) {
        // Owner and permission list are passed as null, so they must be set afterwards if needed.
        super(uuid, null, ResourceStatusEnum.ACTIVE, null);
        this.name = name;
        this.type = type;
        this.content = content;
        this.fileType = fileType;
    }

    @Column
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * optional=false requires every file to have content; cascade ALL means persisting or deleting
     * the file does the same to its content, and lazy fetch keeps the bytes out of ordinary file
     * queries.
     */
    @OneToOne(optional = false, fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    public SimpleFileContent getContent() {
        return content;
    }

    public void setContent(SimpleFileContent content) {
        this.content = content;
    }

    /**
     * Stored by constant name, so constants can be reordered safely but renaming one breaks
     * existing rows.
     */
    @Column
    @Enumerated(EnumType.STRING)
    public SimpleFileTypeEnum getFileType() {
        return fileType;
    }

    public void setFileType(SimpleFileTypeEnum fileType) {
        this.fileType = fileType;
    }
}
