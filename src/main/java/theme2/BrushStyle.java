package theme2;

import androidx.compose.ui.graphics.Brush;

/**
 * Sealed-style choice between a solid color and a gradient brush. Value equality lets these be
 * compared or used as keys.
 */
public interface BrushStyle {

    public static final class GradientBrush implements BrushStyle {
        public final Brush brush;

        public GradientBrush(Brush brush) {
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
            // Colors are equal when their packed longs are, as the color type compares them.
            return (obj instanceof SolidBrush) && this.color == ((SolidBrush) obj).color;
        }

        /**
         * The hash is taken from Long.hashCode on the packed color, which keeps it consistent with the
         * value-based equals above.
         */
        public final int hashCode() {
            long color = this.color;
            return Long.hashCode(color);
        }

        public final String toString() {
            return "Solid(color=" + this.color + ")";
        }
    }
}
