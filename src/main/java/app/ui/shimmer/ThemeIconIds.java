/*
 * Holds two constant int ids named for light and dark; the constructor argument is ignored.
 */
package app.ui.shimmer;

public final class ThemeIconIds {
   public final int lightIconRes = 2131232138;
   public final int darkIconRes = 2131232137;

   public ThemeIconIds(int i) {
   }

   public ThemeIconIds() {
      this(0);
   }
}
