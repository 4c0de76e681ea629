/*
 * Callback with a single no-argument method, onDismiss, that returns nothing.
 */
package callbacks3;

public interface ActionCallback {
    void onDismiss();
}
