/*
 * Three event kinds implement this marker interface: a digit press that carries its digit, and two
 * field-less singletons for backspace and biometry presses.
 */
package app.pin.keyboard;

public interface PinKeyboardEvent {
    final class DigitClick implements PinKeyboardEvent {
        public final int digit;

        public DigitClick(final int digit) {
            this.digit = digit;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof DigitClick other)) return false;
            return digit == other.digit;
        }

        @Override
        public int hashCode() {
            // The digit itself is the hash, which is consistent with equals comparing only the
            // digit.
            return digit;
        }

        @Override
        public String toString() {
            return new StringBuilder("DigitClick(digit=").append(digit).append(")").toString();
        }
    }

    final class BackspaceClick implements PinKeyboardEvent {
        /**
         * Without an equals override, instances compare by identity, so the shared INSTANCE is the
         * one to use.
         */
        public static final BackspaceClick INSTANCE = new BackspaceClick();
    }

    final class BiometryClick implements PinKeyboardEvent {
        public static final BiometryClick INSTANCE = new BiometryClick();
    }
}
