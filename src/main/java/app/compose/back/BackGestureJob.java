/*
 * Runs one back action as a coroutine in the given scope and carries the channel that feeds it
 * gesture progress. PredictiveBackCallback creates it, pushes events into progressChannel, closes
 * the channel to let the action finish, or calls cancel to abort both channel and coroutine.
 */
package app.compose.back;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.ChannelFactory;
import channels.MutableResourceFlow;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.CancellationException;

public final class BackGestureJob {

    public boolean fromBackStart;

    public final MutableResourceFlow progressChannel;

    public final Job job;

    public BackGestureJob(CoroutineScope coroutineScope, boolean fromBackStart, Function2 onBackAction, PredictiveBackCallback predictiveBackCallback) {
        this.fromBackStart = fromBackStart;
        this.progressChannel = ChannelFactory.create(-2, 4, BufferOverflow.SUSPEND);
        // The channel is assigned before this line because this object is passed to the launched
        // ActivateViewModel before the constructor returns.
        this.job = BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivateViewModel(predictiveBackCallback, onBackAction, this, null));
    }

    public final void cancel() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        this.progressChannel.cancel(cancellationException);
        this.job.cancel(null);
    }
}
