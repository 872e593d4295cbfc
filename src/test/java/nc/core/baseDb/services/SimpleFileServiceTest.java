/*
 * Checks that SimpleFileService.getFile reads a stored file back with its name, type and content
 * bytes and refuses an unknown uuid with SIMPLE_FILE_NotFound. It also checks that
 * SimpleFileDao.findByFileType finds a file saved with the DOCUMENT type and leaves out one saved
 * without a type.
 */
package nc.core.baseDb.services;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.UUID;

import nc.core.base.services.SimpleFileService;
import nc.core.baseDb.dao.SimpleFileDao;
import nc.core.baseDb.entity.SimpleFile;
import nc.core.baseDb.entity.SimpleFileContent;
import nc.core.baseDb.utils.entity.SimpleFileUtils;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.SimpleFileTypeEnum;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SimpleFileServiceTest {

  @Autowired
  private SimpleFileService simpleFileService;

  @Autowired
  private SimpleFileDao simpleFileDao;

  @Test
  void readsAStoredFileBackWhole() {
    byte[] bytes = {1, 2, 3};
    // The content entity is saved together with the file through the file's DAO.
    UUID uuid = simpleFileDao.save(new SimpleFile(null, "report.pdf", "application/pdf", new SimpleFileContent(null, bytes, null), SimpleFileTypeEnum.DOCUMENT)).getUuid();

    SimpleFileDetails file = simpleFileService.getFile(uuid);

    assertThat(file.getName()).isEqualTo("report.pdf");
    assertThat(file.getType()).isEqualTo("application/pdf");
    // The content comes back byte for byte.
    assertThat(file.getContent().getBytes()).isEqualTo(bytes);
    assertThatThrownBy(() -> simpleFileService.getFile(UUID.randomUUID())).extracting("messageCode").isEqualTo(MessageCodes.SIMPLE_FILE_NotFound);
  }

  @Test
  void findsTheFilesOfAType() {
    UUID document = simpleFileDao.save(SimpleFileUtils.newSimpleFile(new byte[]{1}, SimpleFileTypeEnum.DOCUMENT)).getUuid();
    // Saved through the SimpleFileUtils overload that takes no file type.
    UUID untyped = simpleFileDao.save(SimpleFileUtils.newSimpleFile("a.txt", "text/plain", new byte[]{2})).getUuid();

    // contains, not containsExactly, because documents saved by other tests may also be listed.
    assertThat(simpleFileDao.findByFileType(SimpleFileTypeEnum.DOCUMENT)).extracting(SimpleFile::getUuid).contains(document).doesNotContain(untyped);
  }
}
