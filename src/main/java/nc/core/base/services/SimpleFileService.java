/*
 * Looks up a stored file's details (name, type and content) by the file's UUID.
 */
package nc.core.base.services;

import java.util.UUID;

import nc.core.util.domain.simpleFile.SimpleFileDetails;

public interface SimpleFileService {

  SimpleFileDetails getFile(UUID fileUuid);
}
