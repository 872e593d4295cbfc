/*
 * Spring Data repository for SimpleFile keyed by UUID; findByFileType is derived from its name and
 * returns the files of one type.
 */
package nc.core.baseDb.dao;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.SimpleFile;
import nc.core.util.enums.SimpleFileTypeEnum;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SimpleFileDao extends JpaRepository<SimpleFile, UUID> {

  List<SimpleFile> findByFileType(SimpleFileTypeEnum fileTypeEnum);
}
