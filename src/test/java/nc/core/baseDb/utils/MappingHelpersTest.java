/*
 * Tests the static helpers that map entities to detail objects: finding and syncing string values
 * by locale, turning a repository info map into a list and back, converting a Spring page to a
 * paged list, and building resources and finding their details by uuid. Each test builds its own
 * input and checks it with AssertJ, so the tests share no state and need no run order.
 */
package nc.core.baseDb.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.entity.StringValue;
import nc.core.baseDb.entity.builders.ResourceBuilder;
import nc.core.baseDb.utils.entity.RepositoryInfoUtils;
import nc.core.baseDb.utils.entity.ResourceUtils;
import nc.core.baseDb.utils.entity.StringValueUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.domain.stringValue.StringValueDetails;
import nc.core.util.enums.ResourceStatusEnum;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

class MappingHelpersTest {

  @Test
  void findsTheValueOfALocaleElseTheFirst() {
    List<StringValue> values = StringValueUtils.newStringValueList("labas", "hello");

    // The first element holds labas, so getting hello for en shows a match by locale rather than
    // the fallback to the first element.
    assertThat(StringValueUtils.findStringValueByLocale(values, LocaleEnum.en).getValue()).isEqualTo("hello");
    // The sublist holds only the hello entry, which does not match lt, so the helper falls back to
    // the first element.
    assertThat(StringValueUtils.findStringValueByLocale(values.subList(1, 2), LocaleEnum.lt).getValue()).isEqualTo("hello");
    // An empty list has no element to fall back on, so the lookup returns null.
    assertThat(StringValueUtils.findStringValueByLocale(new ArrayList<>(), LocaleEnum.lt)).isNull();
  }

  @Test
  void syncByLocaleAddsUpdatesAndRemoves() {
    // The list is wrapped in an ArrayList because sync changes it in place, and List.of is
    // immutable.
    List<StringValue> values = new ArrayList<>(List.of(StringValueUtils.newStringValue(LocaleEnum.lt, "senas")));
    StringValue lt = values.get(0);

    // With the same locale, sync keeps the existing entity and overwrites its value instead of
    // replacing it.
    StringValueUtils.sync(values, List.of(new StringValueDetails(null, LocaleEnum.lt, "naujas")));
    assertThat(values).containsExactly(lt);
    assertThat(lt.getValue()).isEqualTo("naujas");

    // The lt entry is absent from the new details, so it is removed, and en is added as a new
    // entry.
    StringValueUtils.sync(values, List.of(new StringValueDetails(null, LocaleEnum.en, "new")));
    assertThat(values).extracting(StringValue::getLocaleEnum, StringValue::getValue).containsExactly(tuple(LocaleEnum.en, "new"));
  }

  @Test
  void repositoryInfoMapsToAListAndBack() {
    Map<UUID, String> repositoryInfoMap = Map.of(UUID.randomUUID(), "a.txt", UUID.randomUUID(), "b.txt");

    // Turning the map into a list and back must give an equal map.
    assertThat(RepositoryInfoUtils.newRepositoryInfoMap(RepositoryInfoUtils.getRepositoryInfoList(repositoryInfoMap))).isEqualTo(repositoryInfoMap);
    // A null map gives null, not an empty list.
    assertThat(RepositoryInfoUtils.getRepositoryInfoList(null)).isNull();
  }

  @Test
  void pagesBecomePagedListsWithDetails() {
    // PageRequest.of(1, 2) is the second page of size 2, so with 5 elements in total it holds 3
    // and 4.
    PageImpl<Integer> page = new PageImpl<>(List.of(3, 4), PageRequest.of(1, 2), 5);

    PagedListWithDetails<String> pagedList = PageUtils.newPagedListWithDetails(page, Object::toString);
    assertThat(pagedList).extracting(PagedListWithDetails::getPageSize, PagedListWithDetails::getTotalElements).containsExactly(2, 5L);
    assertThat(pagedList.getList()).containsExactly("3", "4");
    assertThat(ResourceUtils.newDetailsList(page, Object::toString).getList()).containsExactly("3", "4");
    // A null page still gives a result, with zero total elements.
    assertThat(ResourceUtils.newDetailsList(null, Object::toString).getTotalElements()).isZero();
  }

  @Test
  void resourcesAreBuiltAndTheirDetailsFoundByUuid() {
    UUID uuid = UUID.randomUUID();
    // No status is set, yet ACTIVE is expected, so the builder supplies it by default.
    Resource resource = new ResourceBuilder<>().uuid(uuid).ownerUuid(uuid).build();
    List<ResourceDetails> detailsList = List.of(ResourceUtils.getResourceDetails(new ResourceBuilder<>().uuid(UUID.randomUUID()).build()), ResourceUtils.getResourceDetails(resource));

    assertThat(resource.getResourceStatusEnum()).isEqualTo(ResourceStatusEnum.ACTIVE);
    assertThat(resource.getOwnerUuid()).isEqualTo(uuid);
    // isSameAs requires the very instance held in the list, after the lookup skips the first entry
    // with its other uuid.
    assertThat(ResourceUtils.findResourceDetailsByUuid(detailsList, uuid)).isSameAs(detailsList.get(1));
    assertThat(ResourceUtils.findResourceDetailsByUuid(detailsList, UUID.randomUUID())).isNull();
  }
}
