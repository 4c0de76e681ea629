/*
 * Callback that receives a string together with a boolean each time a status changes.
 */
package app.chat;

public interface StatusListener {
    void onStatusChanged(String str, boolean z);
}
