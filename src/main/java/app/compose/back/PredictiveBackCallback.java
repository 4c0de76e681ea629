/*
 * Back callback that turns back-gesture events into runs of onBackAction, each run being a
 * BackGestureJob launched in scope. A gesture start launches a job, progress events go into its
 * channel, a press closes the channel so the job can finish, and a cancel aborts it. backStarted
 * and the job's fromBackStart flag record whether the current job came from a gesture start, which
 * decides whether a later press reuses it or replaces it.
 */
package app.compose.back;

import backpress.BackCallbackBase;
import com.arkivanov.essenty.backhandler.BackEvent;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PredictiveBackCallback extends BackCallbackBase {
    public boolean backStarted;
    public BackGestureJob job;
    public Function2<? super Flow<BackEvent>, ? super Continuation<? super Unit>, ? extends Object> onBackAction;
    public CoroutineScope scope;

    public PredictiveBackCallback() {
        super(false);
        throw null;
    }

    /**
     * The job reference is kept after cancelling; clearing its fromBackStart flag makes the next
     * press discard it and launch a fresh one.
     */
    @Override // backpress.BackCallbackBase
    public final void handleOnBackCancelled() {
        super.handleOnBackCancelled();
        BackGestureJob backGestureJob = this.job;
        if (backGestureJob != null) {
            backGestureJob.cancel();
        }
        BackGestureJob backGestureJob2 = this.job;
        if (backGestureJob2 != null) {
            backGestureJob2.fromBackStart = false;
        }
        this.backStarted = false;
    }

    /**
     * A press with no prior start, or one after a cancel, finds no job or one whose fromBackStart
     * is false, so a new job is launched and its channel closed before any event is sent; a job
     * from a start is kept and only has its channel closed.
     */
    @Override // backpress.BackCallbackBase
    public final void handleOnBackPressed() {
        BackGestureJob backGestureJob = this.job;
        if (backGestureJob != null && !backGestureJob.fromBackStart) {
            backGestureJob.cancel();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new BackGestureJob(this.scope, false, this.onBackAction, this);
        }
        BackGestureJob backGestureJob2 = this.job;
        if (backGestureJob2 != null) {
            backGestureJob2.progressChannel.close(null);
        }
        BackGestureJob backGestureJob3 = this.job;
        if (backGestureJob3 != null) {
            backGestureJob3.fromBackStart = false;
        }
        this.backStarted = false;
    }

    @Override // backpress.BackCallbackBase
    public final void handleOnBackProgressed(BackEvent backEvent) {
        super.handleOnBackProgressed(backEvent);
        BackGestureJob backGestureJob = this.job;
        if (backGestureJob != null) {
            backGestureJob.progressChannel.trySend(backEvent);
        }
    }

    @Override // backpress.BackCallbackBase
    public final void handleOnBackStarted(BackEvent backEvent) {
        super.handleOnBackStarted(backEvent);
        BackGestureJob backGestureJob = this.job;
        if (backGestureJob != null) {
            backGestureJob.cancel();
        }
        if (isEnabled()) {
            this.job = new BackGestureJob(this.scope, true, this.onBackAction, this);
        }
        this.backStarted = true;
    }

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }
}
