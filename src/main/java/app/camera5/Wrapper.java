/*
 * Immutable holder for one arbitrary object set at construction.
 */
package app.camera5;

public final class Wrapper {

    public final Object value;

    public Wrapper(Object value) {
        this.value = value;
    }
}
