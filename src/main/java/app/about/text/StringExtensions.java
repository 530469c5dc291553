package app.about.text;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.Normalizer;

import kotlin.text.Regex;

public final class StringExtensions {
   public static final Regex DIACRITICS_REGEX;

   static {
      // NFD splits accented letters into a base letter plus \p{Mn} marks, which this removes.
      DIACRITICS_REGEX = new Regex("\\p{Mn}+");
   }

   // Removes diacritics, then keeps only letters and digits.
   public static final String purify(CharSequence text) {
      // For example, "Café-2" becomes "Cafe2".
      String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
      text = DIACRITICS_REGEX.replace(normalized, "");
      StringBuilder builder = new StringBuilder();
      int index = 0;

      // Tests single chars, so characters outside the BMP, which use surrogate pairs, are dropped.
      for (int length = text.length(); index < length; ++index) {
         char character = text.charAt(index);
         if (Character.isLetterOrDigit(character)) {
            builder.append(character);
         }
      }

      return builder.toString();
   }

   // Removes diacritics only, e.g. "Černá Hora" becomes "Cerna Hora".
   public static final String stripDiacritics(CharSequence text) {
      return DIACRITICS_REGEX.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "");
   }

   /**
    * Throws IllegalArgumentException, caused by the MalformedURLException, when the protocol is
    * missing or unknown.
    */
   public static final URL toUrl(String url) {
      try {
         return new URL(url);
      } catch (MalformedURLException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
