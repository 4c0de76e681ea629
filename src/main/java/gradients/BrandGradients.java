/*
 * Groups the brand button brush with the radial background brush and its inverse, as an immutable
 * value with field-wise equals, hashCode and toString.
 */
package gradients;

import graphics.BrushValue;

import gradients.GradientsKt.BgBrush;
import gradients.GradientsKt.BgInverseBrush;

public final class BrandGradients {
    public final BrushValue button;
    public final BgBrush bg;
    public final BgInverseBrush bgInverse;

    public BrandGradients(BrushValue button, BgBrush bg, BgInverseBrush bgInverse) {
        this.button = button;
        this.bg = bg;
        this.bgInverse = bgInverse;
    }

    public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof BrandGradients)) return false;
         BrandGradients that = (BrandGradients) other;
        return button.equals(that.button) && bg.equals(that.bg) && bgInverse.equals(that.bgInverse);
    }

    public int hashCode() {
        // Combines the hashes with a multiplier of 31: field hashes 1, 2 and 3 give (1*31+2)*31+3
        // = 1026.
        int result = button.hashCode();
        result = 31 * result + bg.hashCode();
        result = 31 * result + bgInverse.hashCode();
        return result;
    }

    public String toString() {
        return "BrandGradients(button=" + button + ", bg=" + bg + ", bgInverse=" + bgInverse + ")";
    }
}
