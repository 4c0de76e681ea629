package synomex;

/**
 * Callback with two outcomes: cancellation, or a string result.
 */
public interface DialogCallback {
    void onCancel();

    void onResult(String str);
}
