/*
 * Tests how simple file details are validated against a size limit and allowed extensions, and how
 * a list of file entities is synced to new details. The file helper fixes the content type; a
 * negative size gives no content, and any other size gives that many zero bytes.
 */
package nc.core.baseDb.utils.entity;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.baseDb.entity.SimpleFile;
import nc.core.util.domain.simpleFile.SimpleFileContentDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;

import org.junit.jupiter.api.Test;

class SimpleFileUtilsTest {

  private static SimpleFileDetails file(UUID uuid, String name, int size) {
    return new SimpleFileDetails(uuid, name, "application/octet-stream", size < 0 ? null : new SimpleFileContentDetails(null, new byte[size]));
  }

  @Test
  void validationLetsSavedAndFittingFilesThrough() {
    // A saved file with a uuid passes with no content and an exe name. A new 10-byte file passes a
    // limit of 10, so the limit is inclusive.
    SimpleFileUtils.validateSimpleFileDetailsList(List.of(file(UUID.randomUUID(), "saved.exe", -1), file(null, "new.pdf", 10)), 10, List.of("pdf"));
    // With a limit of 0 and no extension list, a 1000-byte exe passes.
    SimpleFileUtils.validateSimpleFileDetailsList(List.of(file(null, "any.exe", 1000)), 0, null);
  }

  @Test
  void validationRefusesANewFileWithoutContentTooBigOrOfAnotherExtension() {
    // A new file without content is refused.
    assertThatThrownBy(() -> SimpleFileUtils.validateSimpleFileDetailsList(List.of(file(null, "new.pdf", -1)), 10, List.of("pdf")))
        .extracting("messageCode").isEqualTo(MessageCodes.GEN_IncorrectParameterValue);
    // 11 bytes over a limit of 10 fails, and both sizes are reported as strings.
    assertThatThrownBy(() -> SimpleFileUtils.validateSimpleFileDetailsList(List.of(file(null, "big.pdf", 11)), 10, List.of("pdf")))
        .extracting("messageCode", "parameters").containsExactly(MessageCodes.SIMPLE_FILE_SizeIsTooBig, Map.of("maxSize", "10", "currentSize", "11"));
    // The name ends in exe, so it is refused even though it contains pdf. The allowed list is
    // reported in its list form.
    assertThatThrownBy(() -> SimpleFileUtils.validateSimpleFileDetailsList(List.of(file(null, "report.pdf.exe", 1)), 10, List.of("pdf", "txt"),
        MessageCodes.SIMPLE_FILE_SizeIsTooBig, MessageCodes.GEN_IncorrectParameterValue))
        .extracting("messageCode", "parameters").containsExactly(MessageCodes.GEN_IncorrectParameterValue, Map.of("allowedExtensions", "[pdf, txt]"));
  }

  @Test
  void syncDropsTheFilesThatTheNewListNoLongerHoldsAndAddsTheNewOnes() {
    UUID kept = UUID.randomUUID();
    // The list is a mutable copy because sync edits it in place.
    List<SimpleFile> files = new ArrayList<>(SimpleFileUtils.newSimpleFileList(List.of(file(kept, "kept.txt", 1), file(UUID.randomUUID(), "dropped.txt", 1))));

    // The file named kept matches by uuid, the one named dropped is left out, and a detail with a
    // null uuid counts as new.
    SimpleFileUtils.sync(files, List.of(file(kept, "kept.txt", 1), file(null, "added.txt", 2)));

    // The kept entity stays first and the new file is appended after it.
    assertThat(files).extracting(SimpleFile::getName).containsExactly("kept.txt", "added.txt");
    assertThat(files.get(0).getUuid()).isEqualTo(kept);
    assertThat(files.get(1).getContent().getBytes()).hasSize(2);
  }
}
