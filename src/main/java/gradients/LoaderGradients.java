/*
 * Pairs the linear loader brush with the round loader colour list that createGradients builds from
 * the gradient palette, with value equality over both fields.
 */
package gradients;

import graphics.BrushValue;
import graphics.ColorList;

public final class LoaderGradients {
    public final BrushValue linear;
    public final ColorList round;

    public LoaderGradients(BrushValue linear, ColorList round) {
        this.linear = linear;
        this.round = round;
    }

    public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof LoaderGradients)) return false;
         LoaderGradients that = (LoaderGradients) other;
        return linear.equals(that.linear) && round.equals(that.round);
    }

    public int hashCode() {
        // With a linear hash of 2 and a round hash of 3 the result is 2*31+3 = 65; a null field
        // makes this throw.
        int result = linear.hashCode();
        result = 31 * result + round.hashCode();
        return result;
    }

    public String toString() {
        return "LoaderGradients(liniar=" + linear + ", round=" + round + ")";
    }
}
