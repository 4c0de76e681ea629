/*
 * Wraps one float in a TextElement whose character array is null, and caches the number in value,
 * where NaN means not yet parsed. getFloat and getInt read that cache and parse the element's text
 * only when the cache is NaN and characters exist. equals compares the two floats.
 */
package app.json;

public final class FloatElement extends TextElement {
   public float value;

   public FloatElement(float value) {
      super(null);
      this.value = value;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof FloatElement) {
         float own = this.getFloat();
         float otherValue = ((FloatElement)other).getFloat();
         // Two NaN values count as equal here, which plain == would reject because NaN never
         // equals itself.
         if (Float.isNaN(own) && Float.isNaN(otherValue)) {
            return true;
         } else {
            if (own == otherValue) {
               return true;
            }
         }
      }

      return false;
   }

   public final int getInt() {
      if (Float.isNaN(this.value)) {
         char[] chars = this.chars;
         if (chars != null && chars.length >= 1) {
            this.value = Integer.parseInt(this.getContent());
         }
      }

      // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
      return (int)this.value;
   }

   public final float getFloat() {
      if (Float.isNaN(this.value)) {
         char[] chars = this.chars;
         if (chars != null && chars.length >= 1) {
            this.value = Float.parseFloat(this.getContent());
         }
      }

      return this.value;
   }

   public final int hashCode() {
      int result = super.hashCode() * 31;
      float current = this.value;
      // Since -0.0F == 0.0F, both zeros add 0 to the hash, which matches equals treating them as
      // equal.
      return result + (current != 0.0F?Float.floatToIntBits(current):0);
   }
}
