/*
 * Runs an action and returns a boolean result to its caller.
 */
package navigation;

public interface ActionCallback {
    boolean execute();
}
