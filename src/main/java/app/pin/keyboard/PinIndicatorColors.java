/*
 * Immutable value pairing two long-packed colors, normal and filled, whose equality, hashing and
 * text output go through the Color2 and LongHashing helpers rather than raw long comparison.
 */
package app.pin.keyboard;

import base.LongHashing;

import graphics.Color2;

public final class PinIndicatorColors {
    public final long normalColor;
    public final long filledColor;

    public PinIndicatorColors(final long normalColor, final long filledColor) {
        this.normalColor = normalColor;
        this.filledColor = filledColor;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PinIndicatorColors other)) return false;
        // Both colors must match under Color2.areEqual; null or another type fails the instanceof
        // test first.
        if (!Color2.areEqual(normalColor, other.normalColor)) return false;
        return Color2.areEqual(filledColor, other.filledColor);
    }

    @Override
    public int hashCode() {
        int stability = Color2.stability;
        int result = LongHashing.hash(normalColor);
        // Uses the usual 31-based combination, normal first, so the order of the two colors
        // matters.
        result = 31 * result + LongHashing.hash(filledColor);
        return result;
    }

    @Override
    public String toString() {
        return "PinIndicatorColors(normal=" + Color2.asString(normalColor) + ", filled=" + Color2.asString(filledColor) + ")";
    }
}
