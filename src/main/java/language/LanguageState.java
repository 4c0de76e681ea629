/*
 * Models the language chooser's outcome; LanguageSelected is its only case here, a singleton
 * reporting that a language was picked.
 */
package language;

public interface LanguageState {

    final class LanguageSelected implements LanguageState {
        public static final LanguageSelected INSTANCE = new LanguageSelected();

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return obj instanceof LanguageSelected;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash suits equals, which treats every LanguageSelected as equal.
            return -1255944792;
        }

        @Override
        public final String toString() {
            return "LanguageSelected";
        }
    }
}
