/*
 * Resumable frame for LikeDislikeCommandsImpl.unlike; it keeps the instance in L$0 and the resumed
 * value in result between suspensions.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.manager.LikeDislikeCommandsImpl", f = "LikeDislikeCommandsImpl.kt", l = {38, 39}, m = "unlike")
public final class UnlikeContinuation extends ContinuationImpl {
    public LikeDislikeCommandsImpl L$0;
    public Object result;
    public final LikeDislikeCommandsImpl this$0;
    public int state;

    public UnlikeContinuation(LikeDislikeCommandsImpl likeDislikeCommandsImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeDislikeCommandsImpl;
    }

    // The sign bit set in state tells unlike that this call resumes an earlier suspension rather
    // than starting fresh.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.unlike(null, this);
    }
}
