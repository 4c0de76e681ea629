/*
 * Callback interface whose single execute method takes no arguments and returns nothing.
 */
package callbacks2;

public interface ClickAction {
    void execute();
}
