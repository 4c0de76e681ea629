package theme2;

import androidx.compose.ui.graphics.Color;
import Y0.o0_2;

import gf.v_2;

/**
 * Sealed-style choice between a solid color and a gradient brush. Value equality lets these be
 * compared or used as keys.
 */
public interface BrushStyle {

    public static final class GradientBrush implements BrushStyle {
        public final o0_2 brush;

        public GradientBrush(o0_2 brush) {
            this.brush = brush;
        }

        public final boolean equals(Object obj) {
            return this == obj || ((obj instanceof GradientBrush) && this.brush.equals(((GradientBrush) obj).brush));
        }

        public final int hashCode() {
            return this.brush.hashCode();
        }

        public final String toString() {
            return "Gradient(brush=" + this.brush + ")";
        }
    }

    public static final class SolidBrush implements BrushStyle {
        public final long color;

        public SolidBrush(long color) {
            this.color = color;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Colors are compared with Color.c instead of ==, so equality follows the color type's
            // own comparison of the packed long.
            return (obj instanceof SolidBrush) && Color.c(this.color, ((SolidBrush) obj).color);
        }

        /**
         * The hash is taken from v_2.a on the packed color, which keeps it consistent with the
         * value-based equals above.
         */
        public final int hashCode() {
            long color = this.color;
            int ignored = Color.k;
            return v_2.a(color);
        }

        public final String toString() {
            return "Solid(color=" + Color.i(this.color) + ")";
        }
    }
}
