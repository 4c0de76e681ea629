/*
 * A TextElement compared by its text content, with a factory that spans a whole string.
 */
package app.json;

public final class StringElement extends TextElement {

   public static StringElement fromString(String str) {
      StringElement element = new StringElement(str.toCharArray());
      element.start = 0;
      // For "abc" the range becomes 0 to 2; an empty string gives end -1, and getContent then
      // returns "" because the content is empty.
      long end = str.length() - 1;
      if (element.end == Long.MAX_VALUE) {
         element.end = end;
         if (element.container != null) {
            element.container.add(element);
         }
      }
      return element;
   }


   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two StringElements with the same substring are equal even if their arrays or ranges
         // differ; otherwise the field-by-field TextElement check decides.
         if (other instanceof StringElement && this.getContent().equals(((StringElement) other).getContent())) {
            return true;
         }

         return super.equals(other);
      }
   }

   public StringElement(char[] chars) {
      super(chars);
   }
}
