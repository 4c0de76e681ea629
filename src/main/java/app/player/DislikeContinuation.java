/*
 * Resumable frame for LikeDislikeCommandsImpl.dislike: trackId and impl carry its state across
 * suspensions, and result receives the value on resumption.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.manager.LikeDislikeCommandsImpl", f = "LikeDislikeCommandsImpl.kt", l = {44, 45, 56, 57}, m = "dislike")
public final class DislikeContinuation extends ContinuationImpl {
    public String trackId;

    public LikeDislikeCommandsImpl impl;

    public Object result;

    public int state;

    public final LikeDislikeCommandsImpl outer;

    public DislikeContinuation(LikeDislikeCommandsImpl impl, ContinuationImpl continuation) {
        super(continuation);
        this.outer = impl;
    }

    // Setting the sign bit of state marks a resumption, so dislike continues from this frame
    // instead of starting over.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.dislike(null, this);
    }
}
