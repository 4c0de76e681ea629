/*
 * Wraps a String as a KeyBase key. Keys sort by length first and then alphabetically. Equality and
 * hashing both use the value, and equality also needs the exact same class.
 */
package mathutil;

import app.formatting.StringFormatter;

import java.util.Arrays;

public final class StringKey extends KeyBase {
   public final String value;

   public StringKey(String value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // A different KeyBase subtype throws ClassCastException.
      StringKey key = (StringKey) other;
      String value = this.value;
      // Shorter keys sort first, so "b" comes before "aa"; keys of equal length are ordered by
      // String.compareTo.
      if (value.length() != key.value.length()) {
         return this.value.length() - key.value.length();
      } else {
         return value.compareTo(key.value);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            // A subclass never equals a StringKey, because the runtime classes must be identical.
            if (StringKey.class == other.getClass()) {
               StringKey key = (StringKey) other;
               return this.value.equals(key.value);
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the constant 3 together with the value.
      return Arrays.hashCode(new Object[]{3, this.value});
   }

   @Override
   public final String toString() {
      // A value of abc prints as "abc" with the quotes, built by passing an opening quote, the
      // value and a closing quote to StringFormatter.concat.
      return StringFormatter.concat(new StringBuilder("\""), this.value, "\"");
   }
}
