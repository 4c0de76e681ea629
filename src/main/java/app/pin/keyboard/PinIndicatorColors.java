package app.pin.keyboard;

/**
 * Pair of packed color values for the PIN indicator, one for the normal state and one for the
 * filled state.
 */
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
        // Both colors must match, each pair of packed longs compared by value.
        if (normalColor != other.normalColor) return false;
        return filledColor == other.filledColor;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(normalColor);
        // The 31-multiplier combination is order sensitive, so swapping the normal and filled
        // colors gives a different hash.
        result = 31 * result + Long.hashCode(filledColor);
        return result;
    }

    @Override
    public String toString() {
        return "PinIndicatorColors(normal=" + normalColor + ", filled=" + filledColor + ")";
    }
}
