/*
 * Three no-argument notifications: shown, dismissed and cancelled.
 */
package app.player.callbacks;

public interface PlayerCallbacks {
    void onShown();

    void onDismissed();

    void onCancelled();
}
