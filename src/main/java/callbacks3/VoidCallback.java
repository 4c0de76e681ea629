/*
 * Callback with a single no-argument method, onConfirm, that returns nothing.
 */
package callbacks3;

public interface VoidCallback {
    void onConfirm();
}
