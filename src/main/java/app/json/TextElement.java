package app.json;

import app.util.StateUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 * This class represents one part of the text. It can be referenced to the container, containing this element.
 * It is also containing start and end character indexes, which may point to any character in the container content
 * </p>
 */
public class TextElement implements Cloneable {
   /**
    * <p>
    * Container holding this element, if any.
    * </p>
    */
   public B2BRoamingDetailsComponent container;
   /**
    * <p>
    * Characters of the parsed text this element points into.
    * </p>
    */
   public final char[] chars;
   /**
    * <p>
    * The first index in the array related to this specific text element
    * </p>
    */
   public long start;
   /**
    * <p>
    * The last index in the array related to this specific text element
    * </p>
    */
   public long end;

   /**
    * start -1 and end Long.MAX_VALUE mean no bounds are set yet. toString reports INVALID until
    * end is set.
    */
   public TextElement(char[] chapterDetails) {
      super();
      this.start = -1L;
      this.end = Long.MAX_VALUE;
      this.chars = chapterDetails;
   }

   @Override
   public TextElement clone() {
      try {
         // A shallow copy, so the clone shares the chars array and the container with the
         // original.
         return (TextElement) super.clone();
      } catch (CloneNotSupportedException e) {
         // This cannot happen, because the class implements Cloneable.
         throw new AssertionError();
      }
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextElement)) {
         return false;
      } else {
         TextElement another = (TextElement) other;
         if (this.start != another.start) {
            return false;
         } else if (this.end != another.end) {
            return false;
         } else if (!Arrays.equals(this.chars, another.chars)) {
            return false;
         } else {
            return Objects.equals(this.container, another.container);
         }
      }
   }

   /**
    * <p>
    * Converts internal char array into string, using the start and end indexes.
    * </p>
    *
    * @return the content of the element, converted to the string
    */
   public final String getContent() {
      String content = new String(this.chars);
      // Empty text gives an empty string, whatever the indexes are.
      if (content.length() < 1) {
         return "";
      } else if (this.end != Long.MAX_VALUE && this.end >= this.start) {
         content = content.substring((int) this.start, (int) this.end + 1);
      } else {
         // If end is unset or before start, only the single character at start is returned. With
         // start -1 this throws StringIndexOutOfBoundsException.
         content = content.substring((int) this.start, (int) this.start + 1);
      }

      return content;
   }

   public int getInt() {
      // Only a FloatElement carries a number. Other elements give 0 here and NaN from getFloat.
      return this instanceof FloatElement ? ((FloatElement) this).getInt() : 0;
   }

   public float getFloat() {
      return this instanceof FloatElement ? ((FloatElement) this).getFloat() : Float.NaN;
   }

   public int hashCode() {
      int result;
      result = Arrays.hashCode(this.chars) * 31;
      // Folds the high and low halves of each long together, the same way Long.hashCode does.
      result = (result + (int) (this.start ^ this.start >>> 32)) * 31;
      result = (result + (int) (this.end ^ this.end >>> 32)) * 31;
      return (result + (this.container != null ? this.container.hashCode() : 0)) * 31;
   }

   public final String getSimpleName() {
      String name = this.getClass().toString();
      // Class.toString adds "class " and the package, and cutting after the last dot removes both.
      return name.substring(name.lastIndexOf('.') + 1);
   }

   /**
    * <p>
    * String representation of the element. It first describes class of the element, then in the brackets it gives
    * the start and end indexes
    * </p>
    *
    * @return string representation of the element
    */
   public String toString() {
      String result;
      // A reversed or unset end prints the raw indexes with no text, so substring is never called
      // with bad bounds.
      if (this.start > this.end || this.end == Long.MAX_VALUE) {
         StringBuilder builder = new StringBuilder().append(this.getClass()).append(" (INVALID, ").append(this.start).append("-");
         result = StateUtils.appendWithSeparator(this.end, ")", builder);
         return result;
      }

      // end is inclusive here, as in getContent.
      String parsed = new String(this.chars).substring((int) this.start, (int) this.end + 1);
      result = this.getSimpleName() + " (" + this.start + " : " + this.end + ") <<" + parsed + ">>";
      return result;
   }
}
