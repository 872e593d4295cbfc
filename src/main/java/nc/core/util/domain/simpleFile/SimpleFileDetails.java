/*
 * Transfer form of a stored file: its UUID, name, type and content, all fixed by the constructor.
 * It is what SimpleFileService's getFile returns.
 */
package nc.core.util.domain.simpleFile;

import java.util.UUID;

public class SimpleFileDetails {

    private UUID uuid;

    private String name;

    /**
     * A free string here, not a SimpleFileTypeEnum.
     */
    private String type;

    private SimpleFileContentDetails content;

    public SimpleFileDetails(UUID uuid, String name, String type, SimpleFileContentDetails content) {
        this.uuid = uuid;
        this.name = name;
        this.type = type;
        this.content = content;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public SimpleFileContentDetails getContent() {
        return content;
    }
}
