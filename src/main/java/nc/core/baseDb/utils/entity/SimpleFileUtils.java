package nc.core.baseDb.utils.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.SimpleFile;
import nc.core.baseDb.entity.SimpleFileContent;
import nc.core.systemutil.utils.ParameterUtils;
import nc.core.util.domain.simpleFile.SimpleFileContentDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.SimpleFileTypeEnum;
import nc.core.util.exceptions.GeneralException;

/**
 * Utils to map entity objects to details objects and vice-versa
 */
public class SimpleFileUtils {


  public static SimpleFile newSimpleFile(String name, String type, byte[] content) {
    // New file with null uuid; its content is wrapped in a new SimpleFileContent with a null id.
    // The type enum stays null.
    return new SimpleFile(null, name, type, new SimpleFileContent(null, content, null), null);
  }

  public static SimpleFile newSimpleFile(byte[] content, SimpleFileTypeEnum simpleFileTypeEnum) {
    // Only the content and the type enum are set; name and type text stay null.
    return new SimpleFile(null, null, null, new SimpleFileContent(null, content, null), simpleFileTypeEnum);
  }

  public static SimpleFile newSimpleFile(SimpleFileDetails simpleFileDetails) {
    if (simpleFileDetails == null) {
      return null;
    }
    // The type enum is not carried over from the details and is always null here. Details with
    // null content throw NullPointerException in newSimpleFileContent.
    return new SimpleFile(
        simpleFileDetails.getUuid(),
        simpleFileDetails.getName(),
        simpleFileDetails.getType(),
        newSimpleFileContent(simpleFileDetails.getContent()), null
    );
  }

  public static SimpleFileContent newSimpleFileContent(SimpleFileContentDetails contentDetails) {
    return new SimpleFileContent(contentDetails.getId(), contentDetails.getBytes(), null);
  }

  public static SimpleFileDetails newSimpleFileDetails(SimpleFile simpleFile, boolean lazy) {

    if (simpleFile == null) {
      return null;
    }
    // With lazy set, getContent is never called and no content is mapped. Without it, a file with
    // null content throws NullPointerException.
    return new SimpleFileDetails(simpleFile.getUuid(), simpleFile.getName(), simpleFile.getType(), (lazy ? null : newSimpleFileContentDetails(simpleFile.getContent())));
  }

  public static SimpleFileContentDetails newSimpleFileContentDetails(SimpleFileContent fileContent) {
    return new SimpleFileContentDetails(fileContent.getId(), fileContent.getBytes());
  }

  public static List<SimpleFile> newSimpleFileList(List<SimpleFileDetails> simpleFileDetailsList) {
    return simpleFileDetailsList == null ? null : simpleFileDetailsList.stream().map(SimpleFileUtils::newSimpleFile)
            .collect(Collectors.toList());
  }

  public static List<SimpleFileDetails> newSimpleFileDetailsList(List<SimpleFile> simpleFileList, boolean ignoreFileContents) {
    // ignoreFileContents is passed on as the lazy flag, so true leaves every entry's content null.
    return simpleFileList == null ? null : simpleFileList.stream().map(simpleFile -> newSimpleFileDetails(simpleFile, ignoreFileContents))
            .collect(Collectors.toList());
  }

  /**
   * Syncs removed and added objects between two lists. Objects missing from the second list will
   * be removed from the first list reference and new objects (without uuid) will be added.
   *
   * @param simpleFileList sync list that must be updated
   * @param simpleFileDetailsList new updated list
   */
  public static void sync(List<SimpleFile> simpleFileList, List<SimpleFileDetails> simpleFileDetailsList) {
    // A null details list leaves the entity list untouched, while an empty one removes every file.
    if (simpleFileDetailsList == null) {
      return;
    }
    List<SimpleFile> filesToRemove = new ArrayList<>();
    // A file is kept only if some detail has the same non-null uuid. Kept files are not updated
    // from their details.
    for (SimpleFile file : simpleFileList) {
      long count = simpleFileDetailsList.stream()
                                        .filter(fd -> fd.getUuid() != null)
                                        .filter(fd -> fd.getUuid().equals(file.getUuid()))
                                        .count();
      if (count == 0) {
        filesToRemove.add(file);
      }
    }
    // removeAll matches by SimpleFile.equals. The removals are collected first so the list is not
    // modified while it is being iterated.
    simpleFileList.removeAll(filesToRemove);
    // Only details without a uuid are added, as new entities. Details whose uuid matches no
    // existing file are ignored.
    simpleFileList.addAll(simpleFileDetailsList.stream().filter(fileDetails -> fileDetails.getUuid() == null).map(SimpleFileUtils::newSimpleFile).collect(Collectors.toList()));
  }

    public static void validateSimpleFileDetailsList(List<SimpleFileDetails> simpleFileDetailsList, int maxSize, List<String> allowedExtensions) {
        validateSimpleFileDetailsList(simpleFileDetailsList, maxSize, allowedExtensions, MessageCodes.SIMPLE_FILE_SizeIsTooBig, MessageCodes.SIMPLE_FILE_InvalidFileExtension);
    }

    /**
     * Makes sure that the given list of files is valid.
     *
     * @param simpleFileDetailsList list of files to validate
     * @param maxSize maximum file content (byte[] size) allowed (non-positive values mean no limit)
     * @param allowedExtensions which extensions (e.g. pdf, jpg, txt) are allowed for the new list (nullable)
     * @param fileTooBigError specific MessageCode for file bigger than maxSize
     * @param fileExtensionInvalidError specific MessageCode for invalid file extension
     */
    public static void validateSimpleFileDetailsList(List<SimpleFileDetails> simpleFileDetailsList, int maxSize, List<String> allowedExtensions,
                                                     MessageCodes fileTooBigError, MessageCodes fileExtensionInvalidError) {
        if (simpleFileDetailsList == null) {
            return;
        }
        for (SimpleFileDetails simpleFileDetails : simpleFileDetailsList) {
            // do not validate already added files
            if (simpleFileDetails.getUuid() != null) continue;

            // This is checked before the size so that missing content gives a parameter error
            // rather than a NullPointerException.
            if(simpleFileDetails.getContent() == null) {
                throw new GeneralException(MessageCodes.GEN_IncorrectParameterValue, "Missing SimpleFile content");
            }

            String fileName = simpleFileDetails.getName();
            int size = simpleFileDetails.getContent().getBytes().length;
            // A maxSize of zero or less disables the check. The limit is inclusive: with maxSize
            // 1024, a 1024-byte file passes and a 1025-byte file fails.
            if (maxSize > 0 && size > maxSize) {
                throw new GeneralException(fileTooBigError, String.format("File '%s' is too big. Maximum allowed size '%s'. Current size '%s'", fileName, maxSize, size),
                        ParameterUtils.mapParameters(new String[]{"maxSize", Integer.toString(maxSize), "currentSize", Integer.toString(size)}));
            }
            // A null or empty list allows any extension.
            if (allowedExtensions != null && allowedExtensions.size() > 0) {
                // The extension is the text after the last dot and is compared case-sensitively:
                // "a.tar.gz" gives "gz", and "report.PDF" fails against "pdf". A name without a
                // dot, or ending in one, yields the whole stem, since split drops trailing empty
                // parts ("file." gives "file"). A null name throws NullPointerException.
                String[] nameSplit = fileName.split("\\.");
                String extension = nameSplit[nameSplit.length - 1];
                boolean found = allowedExtensions.stream().filter(extension::equals).count() > 0;
                if (!found) {
                    throw new GeneralException(fileExtensionInvalidError, String.format("File '%s' extension is not allowed. Allowed extensions '%s'", fileName, allowedExtensions),
                            ParameterUtils.mapParameters(new String[]{"allowedExtensions", allowedExtensions.toString()}));
                }
            }
        }
    }
}
