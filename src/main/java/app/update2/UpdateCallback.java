package app.update2;

/**
 * Callback for update actions.
 */
public interface UpdateCallback {
    /**
     * Called when the update action is dismissed.
     */
    void dismiss();
}
