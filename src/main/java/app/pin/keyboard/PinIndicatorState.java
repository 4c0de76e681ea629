/*
 * Immutable value holding a total length and a filled count, defaulting to 4 and 0, with value
 * equality and a copy that changes only the filled count.
 */
package app.pin.keyboard;

public final class PinIndicatorState {
    public final int length;
    public final int filled;

    public PinIndicatorState() {
        this(4, 0);
    }

    // The argument is ignored; the default length and fill are used.
    public PinIndicatorState(final int i) {
        this(4, 0);
    }

    public PinIndicatorState(final int length, final int filled) {
        this.length = length;
        this.filled = filled;
    }

    public static PinIndicatorState copy$default(
            final PinIndicatorState pinIndicatorState,
            final int filled
    ) {
        // Keeps the length and replaces only filled; for example, a (4, 1) state copied with 2
        // gives (4, 2).
        final int n4 = pinIndicatorState.length;
        return new PinIndicatorState(n4, filled);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PinIndicatorState other)) return false;
        return length == other.length && filled == other.filled;
    }

    @Override
    public int hashCode() {
        // For example, (4, 0) hashes to 124, and (4, 1) hashes to 125.
        return length * 31 + filled;
    }

    @Override
    public String toString() {
        return "PinIndicatorState(length=" + length + ", filled=" + filled + ")";
    }
}
