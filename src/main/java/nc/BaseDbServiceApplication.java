/*
 * Starts the Spring Boot application; component scanning and auto-configuration cover package nc
 * and everything beneath it.
 */
package nc;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BaseDbServiceApplication {

  public static void main(String[] args) {
    SpringApplication.run(BaseDbServiceApplication.class, args);
  }
}
