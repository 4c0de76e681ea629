/*
 * Immutable flag for whether biometry is shown, false by default, with value equality.
 */
package app.pin.keyboard;

public final class PinKeyboardState {
    public final boolean isShowBiometry;

    public PinKeyboardState() {
        this(false);
    }

    public PinKeyboardState(final boolean isShowBiometry) {
        this.isShowBiometry = isShowBiometry;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PinKeyboardState other)) return false;
        return isShowBiometry == other.isShowBiometry;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        return isShowBiometry ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return new StringBuilder("PinKeyboardState(isShowBiometry=").append(isShowBiometry).append(")").toString();
    }
}
