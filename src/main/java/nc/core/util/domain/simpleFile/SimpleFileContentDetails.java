/*
 * Transfer form of a file's content row: its id and raw bytes, both fixed by the constructor.
 */
package nc.core.util.domain.simpleFile;

public class SimpleFileContentDetails {

    private Integer id;

    private byte[] bytes;

    public SimpleFileContentDetails(Integer id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the array itself, so a caller's change to it shows through this object.
     */
    public byte[] getBytes() {
        return bytes;
    }
}
