/*
 * Resumable frame for the static LikeDislikeCommandsImpl.removeFromQueue; besides result and
 * state, it keeps only the owning instance.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.manager.LikeDislikeCommandsImpl", f = "LikeDislikeCommandsImpl.kt", l = 66, m = "removeFromQueue")
public final class RemoveFromQueueContinuation extends ContinuationImpl {
    public Object result;
    public final LikeDislikeCommandsImpl this$0;
    public int state;

    public RemoveFromQueueContinuation(LikeDislikeCommandsImpl likeDislikeCommandsImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeDislikeCommandsImpl;
    }

    /**
     * Re-enters the static method with the owning instance as its first argument, after setting
     * the sign bit that marks a resumption.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return LikeDislikeCommandsImpl.removeFromQueue(this.this$0, null, this);
    }
}
