/*
 * Result type of the PIN confirm flow. Success carries no data: every Success compares equal,
 * hashes to one constant and prints as "Success".
 */
package pin2;

public interface PinState {

    public final class Success implements PinState {

        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1581220090;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }
}
