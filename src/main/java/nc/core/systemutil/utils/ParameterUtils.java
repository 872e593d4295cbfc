package nc.core.systemutil.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterUtils {

  /**
   * @param keysAndValues keys and their values in turn: key1, value1, key2, value2...
   * @return the values by their keys
   */
  public static Map<String, String> mapParameters(String[] keysAndValues) {
    Map<String, String> parameters = new LinkedHashMap<>();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      parameters.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return parameters;
  }
}
