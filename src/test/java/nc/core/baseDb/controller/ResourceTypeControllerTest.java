/*
 * Checks that POST /resourceType/save creates the missing resource-type rows and answers only the
 * rows it created, and that GET /resourceType/list shows them with ACTIVE status.
 */
package nc.core.baseDb.controller;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import nc.core.baseDb.dao.ResourceTypeDao;
import nc.core.baseDb.entity.ResourceType;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ResourceTypeControllerTest {

  @Autowired
  private TestRestTemplate restTemplate;

  @Autowired
  private ResourceTypeDao resourceTypeDao;

  @Test
  void savesTheMissingResourceTypesOnceAndListsThem() {
    // The first save fills in whatever is missing, whatever earlier runs left behind.
    restTemplate.postForObject("/resourceType/save", null, JsonNode.class);
    // The test then deletes the row for ResourceType itself, so exactly one type is missing.
    resourceTypeDao.deleteAll(resourceTypeDao.findByResourceExtendingEntity(List.of(ResourceType.class)));

    // The answer is a JSON array of the rows that were just created.
    JsonNode saved = restTemplate.postForObject("/resourceType/save", null, JsonNode.class);
    assertThat(saved).hasSize(1);
    assertThat(saved.get(0).get("resourceExtendingEntity").asText()).isEqualTo("ResourceType");
    assertThat(saved.get(0).get("createdDate").isNull()).isFalse();
    // With nothing missing, the next save creates nothing and answers an empty array.
    assertThat(restTemplate.postForObject("/resourceType/save", null, JsonNode.class)).isEmpty();

    JsonNode list = restTemplate.getForObject("/resourceType/list", JsonNode.class);
    // Types are listed by their classes' simple names.
    assertThat(list.findValuesAsText("resourceExtendingEntity")).contains("Resource", "ResourceType", "SimpleFile");
    assertThat(list.findValuesAsText("uuid")).contains(saved.get(0).get("uuid").asText());
    assertThat(list.findValuesAsText("resourceStatusEnum")).containsOnly("ACTIVE");
  }
}
