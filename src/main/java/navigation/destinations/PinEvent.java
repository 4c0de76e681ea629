/*
 * Defines two stateless singleton PIN events, PinScreenShown and PinSuccess. Each has value-style
 * equals, hashCode and toString, so any two instances of the same event compare equal.
 */
package navigation.destinations;

public interface PinEvent {
    final class PinScreenShown implements PinEvent {
        public static final PinScreenShown INSTANCE = new PinScreenShown();
        @Override
        public final boolean equals(Object other) {
            // Returns true for any PinScreenShown, not only INSTANCE; null and other types give
            // false.
            if (this == other) return true;
            PinScreenShown pinscreenshown = other instanceof PinScreenShown ? (PinScreenShown)other : null;
            if (pinscreenshown == null) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, since every PinScreenShown
            // is equal to every other.
            return 1861725088;
        }

        @Override
        public final String toString() {
            return "PinScreenShown";
        }
    }

    final class PinSuccess implements PinEvent {
        public static final PinSuccess INSTANCE = new PinSuccess();
        @Override
        public final boolean equals(Object other) {
            // Same rule as PinScreenShown: any PinSuccess is equal to any other, and null is not.
            if (this == other) return true;
            PinSuccess pinsuccess = other instanceof PinSuccess ? (PinSuccess)other : null;
            if (pinsuccess == null) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return -2836194;
        }

        @Override
        public final String toString() {
            return "PinSuccess";
        }
    }
}
