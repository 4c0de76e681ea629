/*
 * Callback with three outcomes: a success string, a failure string, or an exception.
 */
package app.core.callback;

public interface ResultCallback {
    void onSuccess(String str);

    void onFailure(String str);

    void onError(Exception exc);
}
