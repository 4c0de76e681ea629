/*
 * Callback contract with a single execute method that takes no arguments and returns nothing.
 */
package app.callback;

public interface Action2 {
    void execute();
}
