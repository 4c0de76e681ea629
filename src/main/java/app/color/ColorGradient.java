/*
 * Blends linearly between two colours, channel by channel. updateComponents must run after
 * startColor or endColor is set, because evaluate reads only the cached channels.
 */
package app.color;

import android.graphics.Color;

public final class ColorGradient {
    public int b1;
    public int b2;
    public int endColor;
    public int g1;
    public int g2;
    public int r1;
    public int r2;
    public int startColor;

    /**
     * Adds 0.5 before truncating, so values round. For r1 0, r2 255 and f 0.5, red is (int)128.0 =
     * 128. Alpha is not carried, so the result is opaque.
     */
    public final int evaluate(float f) {
        int i = this.r1;
        return Color.rgb((int) ((this.r2 - i) * f + 0.5d + i), (int) ((this.g2 - this.g1) * f + 0.5d + this.g1), (int) ((this.b2 - this.b1) * f + 0.5d + this.b1));
    }

    public final void updateComponents() {
        int i = this.startColor;
        this.r1 = Color.red(i);
        this.b1 = Color.blue(i);
        this.g1 = Color.green(i);
        int i2 = this.endColor;
        this.r2 = Color.red(i2);
        this.b2 = Color.blue(i2);
        this.g2 = Color.green(i2);
    }
}
