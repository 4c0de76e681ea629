/*
 * Navigation target type with one back destination: a singleton whose equality holds for any
 * BackTarget instance, with a fixed hash and the string form "Back".
 */
package app.fixedorder.details;

public interface NavigationTarget {

    public final class BackTarget implements NavigationTarget {

        public static final BackTarget INSTANCE = new BackTarget();

        public boolean equals(Object obj) {
            return this == obj || (obj instanceof BackTarget);
        }

        public int hashCode() {
            return -2029667202;
        }

        public String toString() {
            return "Back";
        }
    }
}
