/*
 * Resumable frame for LikeDislikeCommandsImpl.like; L$0 and L$1 keep the instance and a string
 * across its suspensions.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.manager.LikeDislikeCommandsImpl", f = "LikeDislikeCommandsImpl.kt", l = {26, 27, 28, 34}, m = "like")
public final class LikeContinuation extends ContinuationImpl {
    public LikeDislikeCommandsImpl L$0;
    public String L$1;
    public Object result;
    public final LikeDislikeCommandsImpl this$0;
    public int state;

    public LikeContinuation(LikeDislikeCommandsImpl likeDislikeCommandsImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = likeDislikeCommandsImpl;
    }

    // Stores the resumed value, sets the sign bit of state as the resumption marker, then
    // re-enters like with this frame.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.like(null, this);
    }
}
