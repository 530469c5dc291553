package app.about.date;

import java.util.Date;

public final class DateConverter {
   public final long toMillis(Date date) {
      // Milliseconds since the Unix epoch; a null date throws NullPointerException.
      return date.getTime();
   }

   public final Date toDate(long millis) {
      // The reverse of toMillis: milliseconds since the Unix epoch back to a Date.
      return new Date(millis);
   }
}
