/*
 * Value holder for a title colour and a text colour packed into longs, with equals, hashCode and
 * toString written out by hand.
 */
package app.fullscreen.dialog;

import strings.StringConcat;

public final class TextColorPalette2 {
    public final long titleColor;
    public final long textColor;
    public TextColorPalette2(long titleColor, long textColor) {
        this.titleColor = titleColor;
        this.textColor = textColor;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextColorPalette2)) return false;
        TextColorPalette2 that = (TextColorPalette2) o;

        // Two palettes are equal only when Y0.M_2.c accepts both the title pair and the text pair.
        if (!Y0.M_2.c(this.titleColor, that.titleColor)) return false;
        if (!Y0.M_2.c(this.textColor, that.textColor)) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        int colorStaticValue = Y0.M_2.k;
        int result = gf.v_2.a(this.titleColor);
        // The two colour hashes are combined with the usual 31 multiplier, title first, so
        // swapping the colours normally changes the hash.
        result = 31 * result + gf.v_2.a(this.textColor);
        return result;
    }

    @Override
    public final String toString()
    {
        // Each colour is formatted through Y0.M_2.i before being joined into the text.
        return StringConcat.concat("TextColorPalette(titleColor=", Y0.M_2.i(this.titleColor), ", textColor=", Y0.M_2.i(this.textColor), ")");
    }
}
