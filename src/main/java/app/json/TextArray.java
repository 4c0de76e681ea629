/*
 * A B2BRoamingDetailsComponent built over a character array, adding no behaviour.
 */
package app.json;

public final class TextArray extends B2BRoamingDetailsComponent {
   public TextArray(char[] chars) {
      super(chars);
   }
}
