/*
 * Converts between a map from uuid to name and a list of RepositoryInfo entities; a null input
 * gives null in both directions.
 */
package nc.core.baseDb.utils.entity;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.baseDb.entity.RepositoryInfo;

public class RepositoryInfoUtils {

    public static RepositoryInfo newRepositoryInfo(UUID uuid, String name) {
        return new RepositoryInfo(uuid, name);
    }


    public static List<RepositoryInfo> getRepositoryInfoList(Map<UUID, String> repositoryInfoMap) {
        return repositoryInfoMap == null ? null : repositoryInfoMap.entrySet().stream().map(repositoryMapEntry ->
                newRepositoryInfo(repositoryMapEntry.getKey(), repositoryMapEntry.getValue())).collect(Collectors.toList());
    }

    public static Map<UUID, String> newRepositoryInfoMap(List<RepositoryInfo> repositoryInfoList) {
        // Collectors.toMap throws IllegalStateException when two entries share a uuid, and
        // NullPointerException when a file name is null.
        return repositoryInfoList == null ? null : repositoryInfoList.stream().collect(
                Collectors.toMap(RepositoryInfo::getUuid, RepositoryInfo::getFileName));
    }


}
