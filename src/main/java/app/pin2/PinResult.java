/*
 * Defines PIN check outcomes, where Success is a stateless singleton whose string form is
 * "Success".
 */
package app.pin2;

public interface PinResult {

    final class Success implements PinResult {
        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object obj) {
            // Any other Success instance also counts as equal, so the fixed hash below stays
            // consistent with equals.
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
            return 1941301875;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }
}
