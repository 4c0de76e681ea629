/*
 * Immutable wrapper around one int, set once in the constructor.
 */
package weldetec.changepassword;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
