/*
 * Handles the update info from the update manager and decides whether to start an in-app update.
 * If an update is available and the info carries a PendingIntent, it registers an
 * InstallStateListener, tracks a start event and launches the update flow. That listener or a
 * failure listener later resumes the continuation. Otherwise it tracks a skip event and resumes
 * with Idle at once.
 */
package app.inappupdate;

import android.app.Activity;
import android.app.PendingIntent;

import app.analytics8.Event;
import app.collections3.AnalyticsParams;
import app.collections3.AnalyticsUtils;
import kotlin.jvm.functions.Function1;
import app.update2.UpdateLauncher;

import com.google.android.play.core.appupdate.n_2;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class UpdateAvailabilityCheck implements Function1 {
    public final com.google.android.play.core.appupdate.b_2 manager;
    public final CancellableContinuation continuation;
    public final InAppUpdateTracker owner;
    public final Activity activity;

    public UpdateAvailabilityCheck(com.google.android.play.core.appupdate.b_2 manager, CancellableContinuation continuation, InAppUpdateTracker owner, Activity activity) {
        this.manager = manager;
        this.continuation = continuation;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        com.google.android.play.core.appupdate.a_2 info = (com.google.android.play.core.appupdate.a_2) result;
        // Availability is read as field a equal to 2; any other value counts as no update.
        boolean updateAvailable = info.a == 2;
        com.google.android.play.core.appupdate.c_2.c();
        PendingIntent pendingIntent = info.b;
        if (pendingIntent == null) {
            pendingIntent = null;
        }
        // The update is allowed only when the info carries a PendingIntent.
        boolean updateAllowed = pendingIntent != null;
        if (updateAvailable && updateAllowed) {
            final com.google.android.play.core.appupdate.b_2 manager = this.manager;
            InstallStateListener installStateListener = new InstallStateListener(this.owner, manager, this.continuation);
            // The listener is registered before the flow is launched so it sees every state
            // change, and the cancellation hook removes it if the wait is cancelled first.
            manager.d(installStateListener);
            this.continuation.invokeOnCancellation(new UnregisterListenerAction(manager, installStateListener));
            this.owner.getClass();
            this.owner.analytics.track(new Event("in_app_update_start", AnalyticsParams.INSTANCE));
            n_2 options = com.google.android.play.core.appupdate.c_2.c();
            manager.e(info, this.activity, options);
            return Unit.INSTANCE;
        }
        this.owner.getClass();
        // For example, a = 2 with no PendingIntent tracks is_update_available=true and
        // is_update_allowed=false, then resumes with Idle.
        this.owner.analytics.track(new Event("in_app_update_skip", AnalyticsUtils.mapOf(new Pair<>("is_update_available", Boolean.valueOf(updateAvailable)), new Pair<>("is_update_allowed", Boolean.valueOf(updateAllowed)))));
        this.continuation.resumeWith(UpdateLauncher.UpdateResult.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
