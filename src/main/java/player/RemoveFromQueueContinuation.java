/*
 * Saves the suspended progress of ExoPlayerTrackQueue.removeFromQueue so that the call can resume.
 * On resumption, invokeSuspend stores the incoming result, flags label and re-enters
 * removeFromQueue with this object as its continuation.
 */
package player;

import androidx.media3.common.MediaItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.player_state.BaseTrackQueueManager", f = "BaseTrackQueueManager.kt", l = {29, 31, 33}, m = "removeFromQueue")
public final class RemoveFromQueueContinuation extends ContinuationImpl {
    public ExoPlayerTrackQueue delegate;
    public int label;
    public MediaItem result;
    public Object track;
    // Queue whose removeFromQueue is re-entered on every resumption.
    public final ExoPlayerTrackQueue value;

    public RemoveFromQueueContinuation(ExoPlayerTrackQueue exoPlayerTrackQueue, Continuation continuation) {
        super(continuation);
        this.value = exoPlayerTrackQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.track = obj;
        // Marks the call as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the resumed call carries its progress in this
        // continuation object.
        return this.value.removeFromQueue(null, this);
    }
}
