/*
 * Drives /permission/save, /permission/list and /permission/delete over HTTP on a random port. It
 * checks the CRUD round trip, that saving an identical permission answers the existing one, that
 * saving with an id updates that permission, and the error messages for an unknown id and for
 * missing resource details. It also checks filtering, paging and ordering of the list. Each test
 * instance draws its own ownerUuid, and the list helper always filters on it, so counts cover only
 * that test's permissions.
 */
package nc.core.baseDb.controller;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import nc.core.baseDb.dao.ResourceDao;
import nc.core.baseDb.entity.builders.ResourceBuilder;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.resource.ResourceDetails;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PermissionControllerTest {

  @Autowired
  private TestRestTemplate restTemplate;

  @Autowired
  private ResourceDao resourceDao;

  /**
   * JUnit Jupiter creates a fresh instance per test method by default, so each test gets a new
   * owner.
   */
  private final UUID ownerUuid = UUID.randomUUID();

  /**
   * Saves a resource built with the builder's defaults and returns its uuid, for use as the
   * resource a permission points at.
   */
  private UUID newResource() {
    return resourceDao.save(new ResourceBuilder<>().build()).getUuid();
  }

  /**
   * The end date is one second after dateFrom, or null when dateFrom is null. For example,
   * 1_700_000_000_000 gives 1_700_000_001_000. Only the uuid of the resource details is set.
   */
  private PermissionDetails save(Integer id, AccessRightEnum accessRight, Timestamp dateFrom, UUID resourceUuid, PermissionStatusEnum status) {
    PermissionDetails permissionDetails = new PermissionDetails(id, ownerUuid, accessRight, dateFrom, dateFrom == null ? null : new Timestamp(dateFrom.getTime() + 1000),
        new ResourceDetails(resourceUuid, null, null, null, null), status);
    return restTemplate.postForObject("/permission/save", permissionDetails, PermissionDetails.class);
  }

  /**
   * Takes keys and values in turn and always adds ownerUuid first. An odd count of arguments makes
   * the loop read past the end of the array. The answer carries list, totalElements and pageSize.
   */
  private JsonNode list(Object... keysAndValues) {
    Map<String, Object> filter = new HashMap<>();
    filter.put("ownerUuid", ownerUuid);
    for (int i = 0; i < keysAndValues.length; i += 2) {
      filter.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return restTemplate.postForObject("/permission/list", filter, JsonNode.class);
  }

  @Test
  void savesListsAndDeletesAPermission() {
    PermissionDetails saved = save(null, AccessRightEnum.VIEW, null, newResource(), PermissionStatusEnum.ACTIVE);
    assertThat(saved.getId()).isNotNull();
    // Ids are compared as text because findValuesAsText reads every id field in the list.
    assertThat(list().get("list").findValuesAsText("id")).containsExactly(saved.getId().toString());

    restTemplate.delete("/permission/delete/" + saved.getId());
    // After the delete, this owner has no permissions left.
    assertThat(list().get("totalElements").asInt()).isZero();
  }

  /**
   * A dated and an undated permission that are otherwise equal count as two permissions, while
   * repeating either save answers the row that already exists.
   */
  @Test
  void savingTheSamePermissionAgainAnswersTheOneThatExists() {
    UUID resourceUuid = newResource();
    Timestamp dateFrom = new Timestamp(1_700_000_000_000L);
    PermissionDetails dated = save(null, AccessRightEnum.VIEW, dateFrom, resourceUuid, PermissionStatusEnum.ACTIVE);
    PermissionDetails undated = save(null, AccessRightEnum.VIEW, null, resourceUuid, PermissionStatusEnum.ACTIVE);

    assertThat(undated.getId()).isNotEqualTo(dated.getId());
    assertThat(save(null, AccessRightEnum.VIEW, dateFrom, resourceUuid, PermissionStatusEnum.ACTIVE).getId()).isEqualTo(dated.getId());
    assertThat(save(null, AccessRightEnum.VIEW, null, resourceUuid, PermissionStatusEnum.ACTIVE).getId()).isEqualTo(undated.getId());
    // Only the two first saves made rows; the repeats made none.
    assertThat(list().get("totalElements").asInt()).isEqualTo(2);
  }

  @Test
  void savingWithAnIdUpdatesThatPermission() {
    PermissionDetails saved = save(null, AccessRightEnum.VIEW, null, newResource(), PermissionStatusEnum.ACTIVE);
    UUID otherResourceUuid = newResource();

    // Changes the right, the status and the resource of the same id in one save.
    PermissionDetails updated = save(saved.getId(), AccessRightEnum.EDIT, null, otherResourceUuid, PermissionStatusEnum.INACTIVE);

    assertThat(updated.getId()).isEqualTo(saved.getId());
    JsonNode listed = list().get("list");
    // The update made no second row.
    assertThat(listed).hasSize(1);
    assertThat(listed.get(0).get("accessRightEnum").asText()).isEqualTo("EDIT");
    assertThat(listed.get(0).get("permissionStatusEnum").asText()).isEqualTo("INACTIVE");
    assertThat(listed.get(0).get("resourceDetails").get("uuid").asText()).isEqualTo(otherResourceUuid.toString());
  }

  @Test
  void anUnknownIdFailsWithItsMessage() {
    // Integer.MAX_VALUE serves as an id no saved permission is expected to reach.
    ResponseEntity<JsonNode> saved = restTemplate.postForEntity("/permission/save",
        new PermissionDetails(Integer.MAX_VALUE, ownerUuid, AccessRightEnum.VIEW, null, null, new ResourceDetails(), PermissionStatusEnum.ACTIVE), JsonNode.class);
    ResponseEntity<JsonNode> deleted = restTemplate.exchange("/permission/delete/" + Integer.MAX_VALUE, HttpMethod.DELETE, null, JsonNode.class);

    // Save and delete must both answer an error status with the same message body, which here
    // reads "Permission with id 2147483647 not found".
    for (ResponseEntity<JsonNode> response : new ResponseEntity[]{saved, deleted}) {
      assertThat(response.getStatusCode().isError()).isTrue();
      assertThat(response.getBody().get("message").asText()).isEqualTo("Permission with id " + Integer.MAX_VALUE + " not found");
    }
  }

  @Test
  void aNewPermissionWithoutResourceDetailsIsRefused() {
    // A new permission, with a null id, whose resource details are null.
    ResponseEntity<JsonNode> saved = restTemplate.postForEntity("/permission/save",
        new PermissionDetails(null, ownerUuid, AccessRightEnum.VIEW, null, null, null, PermissionStatusEnum.ACTIVE), JsonNode.class);

    assertThat(saved.getStatusCode().isError()).isTrue();
    assertThat(saved.getBody().get("message").asText()).isEqualTo("Resource details empty");
  }

  @Test
  void listFiltersPagesAndOrders() {
    UUID resourceUuid = newResource();
    UUID otherResourceUuid = newResource();
    int first = save(null, AccessRightEnum.VIEW, null, resourceUuid, PermissionStatusEnum.ACTIVE).getId();
    int second = save(null, AccessRightEnum.EDIT, null, resourceUuid, PermissionStatusEnum.INACTIVE).getId();
    // Rows are first: VIEW, resource, ACTIVE; second: EDIT, resource, INACTIVE; third: VIEW, other
    // resource, ACTIVE.
    int third = save(null, AccessRightEnum.VIEW, null, otherResourceUuid, PermissionStatusEnum.ACTIVE).getId();

    assertThat(list("accessRightEnum", "VIEW").get("list").findValuesAsText("id")).containsExactlyInAnyOrder("" + first, "" + third);
    assertThat(list("resourceUuid", otherResourceUuid).get("list").findValuesAsText("id")).containsExactly("" + third);
    assertThat(list("permissionStatusEnum", "INACTIVE").get("list").findValuesAsText("id")).containsExactly("" + second);
    // Filters combine, so only first matches all three.
    assertThat(list("accessRightEnum", "VIEW", "resourceUuid", resourceUuid, "permissionStatusEnum", "ACTIVE").get("list")
        .findValuesAsText("id")).containsExactly("" + first);

    // Pages count from 0, so page 1 of size 2 by ascending id skips first and second and holds
    // only third. totalElements still counts all 3 rows.
    JsonNode secondPage = list("page", 1, "pageSize", 2, "orderBy", "id", "sortingOrder", "asc");
    assertThat(secondPage.get("totalElements").asInt()).isEqualTo(3);
    assertThat(secondPage.get("pageSize").asInt()).isEqualTo(2);
    assertThat(secondPage.get("list").findValuesAsText("id")).containsExactly("" + third);
    assertThat(list("orderBy", "id", "sortingOrder", "desc").get("list").findValuesAsText("id")).containsExactly("" + third, "" + second, "" + first);

    // With no filter at all, the list is not limited to this owner, so it may hold rows from other
    // tests. Only a lower bound of 3 is checked, along with the default page size of 10.
    JsonNode firstPageOfAll = restTemplate.postForObject("/permission/list", Map.of(), JsonNode.class);
    assertThat(firstPageOfAll.get("pageSize").asInt()).isEqualTo(10);
    assertThat(firstPageOfAll.get("totalElements").asInt()).isGreaterThanOrEqualTo(3);
  }
}
