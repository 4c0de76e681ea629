/*
 * Class with no state, whose two constructors both do nothing.
 */
package app.plugin;

public final class EmptyHolder {
    public EmptyHolder() {
    }

    public EmptyHolder(int i) {
    }
}
