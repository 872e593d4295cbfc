/*
 * JPA entity that keeps a file's raw bytes in a table of their own, apart from the file's other
 * data, with an Integer id the database assigns.
 */
package nc.core.baseDb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;

@Entity
public class SimpleFileContent implements Serializable {

    private Integer id;

    /**
     * The whole content is held in memory as one array and is read and written in full with the
     * row.
     */
    private byte[] bytes;

    private SimpleFile simpleFile;

    public SimpleFileContent(Integer id, byte[] bytes, SimpleFile simpleFile) {
        this.id = id;
        this.bytes = bytes;
        this.simpleFile = simpleFile;
    }

    protected SimpleFileContent() {
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column
    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Inverse side of a one-to-one link owned by SimpleFile's content property; LAZY lets the
     * provider put off loading the owning file until it is read.
     */
    @OneToOne(mappedBy = "content", fetch = FetchType.LAZY)
    public SimpleFile getSimpleFile() {
        return simpleFile;
    }

    public void setSimpleFile(SimpleFile simpleFile) {
        this.simpleFile = simpleFile;
    }
}
