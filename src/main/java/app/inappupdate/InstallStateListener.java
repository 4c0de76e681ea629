/*
 * Install state listener that waits for one status and then ends the update wait. It unregisters
 * itself, records a success event, and resumes the continuation with a Success holding an
 * InstallCompleteCallback.
 */
package app.inappupdate;

import app.analytics8.Event;
import app.collections3.AnalyticsParams;
import app.update2.UpdateLauncher;

import install.InstallState;
import install.InstallStateUpdatedListener;

import kotlinx.coroutines.CancellableContinuation;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateTracker owner;
    public final com.google.android.play.core.appupdate.b_2 manager;
    public final CancellableContinuation continuation;

    public InstallStateListener(InAppUpdateTracker owner, com.google.android.play.core.appupdate.b_2 manager, CancellableContinuation continuation) {
        this.owner = owner;
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override
    public final void onStateChanged(InstallState state) {
        // Only status 11 is acted on; every other status leaves the listener registered and the
        // continuation pending.
        if (state.getInstallStatus() == 11) {
            InAppUpdateTracker inAppUpdateTracker = this.owner;
            inAppUpdateTracker.getClass();
            // Unregistering before resuming stops later callbacks from resuming the same
            // continuation again, which would throw.
            this.manager.unregisterListener(this);
            inAppUpdateTracker.analytics.track(new Event("in_app_update_success", AnalyticsParams.INSTANCE));
            this.continuation.resumeWith(new UpdateLauncher.UpdateResult.Success(new InstallCompleteCallback(this.manager)));
        }
    }
}
