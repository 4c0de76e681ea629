/*
 * Update callback whose dismiss tells the app update manager to complete the pending update
 * through completeUpdate.
 */
package app.inappupdate;

import app.update2.UpdateCallback;

public final class InstallCompleteCallback implements UpdateCallback {
    public final com.google.android.play.core.appupdate.AppUpdateManager manager;

    public InstallCompleteCallback(com.google.android.play.core.appupdate.AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void dismiss() {
        this.manager.completeUpdate();
    }
}
