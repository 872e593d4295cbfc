/*
 * Gives the current system time, to the millisecond, as a SQL Timestamp.
 */
package nc.core.systemutil.utils;

import java.sql.Timestamp;

public class DateUtils {

  public static Timestamp nowTimeStamp() {
    return new Timestamp(System.currentTimeMillis());
  }
}
