/*
 * Converts a Date to epoch milliseconds; a null date throws NullPointerException.
 */
package app.about.date;

import java.util.Date;

public final class DateConverter {
   public final long toMillis(Date date) {
      return date.getTime();
   }
}
