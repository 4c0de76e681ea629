/*
 * Failure callback for the update flow: it records an in_app_update_failure event carrying the
 * exception and resumes the waiting continuation.
 */
package app.inappupdate;

import app.analytics8.Event;
import app.collections3.MapUtils;
import app.update2.UpdateLauncher;

import kotlin.Pair;

import kotlinx.coroutines.CancellableContinuation;

import subscriber.source.ProfileProvider;
public final class UpdateFailureListener implements ProfileProvider {
    public final InAppUpdateTracker owner;
    public final CancellableContinuation continuation;

    public UpdateFailureListener(InAppUpdateTracker owner, CancellableContinuation continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        InAppUpdateTracker inAppUpdateTracker = this.owner;
        inAppUpdateTracker.getClass();
        inAppUpdateTracker.analytics.track(new Event("in_app_update_failure", MapUtils.mapOf(new Pair<>("exception", exception))));
        // The exception goes only to analytics; the caller receives Idle, the same result as a
        // skip, rather than an error.
        this.continuation.resumeWith(UpdateLauncher.UpdateResult.Idle.INSTANCE);
    }
}
