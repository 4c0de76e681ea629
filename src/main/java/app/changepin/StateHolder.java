/*
 * Exposes one read of the current state, typed by T.
 */
package app.changepin;

public interface StateHolder<T> {
    T getState();

}
