/*
 * Starts the whole application on a random port, then checks that the public schema of the
 * connected database lists these six tables. Because it uses contains, any other tables in the
 * schema do not fail the test.
 */
package nc;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BaseDbServiceApplicationTests {

  @Autowired
  private JdbcTemplate jdbcTemplate;

  @Test
  void startsOnPostgreSqlWithItsTablesMade() {
    assertThat(jdbcTemplate.queryForList("SELECT table_name FROM information_schema.tables WHERE table_schema = 'public'", String.class))
        .contains("resource", "resource_type", "permission", "simple_file", "simple_file_content", "string_value");
  }
}
