/*
 * Looks up a stored file by UUID in a read-only transaction and converts the entity to details. A
 * missing file raises GeneralException with SIMPLE_FILE_NotFound instead of returning null.
 */
package nc.core.baseDb.services.impl;

import java.util.UUID;

import nc.core.base.services.SimpleFileService;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.SimpleFileDao;
import nc.core.baseDb.entity.SimpleFile;
import nc.core.baseDb.utils.entity.SimpleFileUtils;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@TransactionalForThrowable
public class SimpleFileServiceImpl implements SimpleFileService {

    @Autowired
    private SimpleFileDao simpleFileDao;

    @Transactional(readOnly = true)
    public SimpleFileDetails getFile(UUID fileUuid) {
        SimpleFile file = simpleFileDao.findById(fileUuid).orElse(null);
        throwIfFileNotFound(file, fileUuid);
        return SimpleFileUtils.newSimpleFileDetails(file, false);
    }

    /**
     * Throws rather than returning, so getFile never passes null to newSimpleFileDetails.
     */
    private void throwIfFileNotFound(SimpleFile file, UUID fileUuid) {
        if (file == null) {
            throw new GeneralException(MessageCodes.SIMPLE_FILE_NotFound, String.format("Simple file with uuid '%s' not found", fileUuid));
        }
    }

}
