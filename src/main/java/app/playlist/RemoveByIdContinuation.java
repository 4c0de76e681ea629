/*
 * Resumable frame for removeById that holds the resume result, the label and an int trackId across
 * suspension. owner is the source that is re-entered on resumption.
 */
package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl", f = "MusicSourceImpl.kt", l = 120, m = "removeById")
public final class RemoveByIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicSourceImpl owner;
    public int trackId;

    public RemoveByIdContinuation(MusicSourceImpl musicSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = musicSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // A null first argument is passed on each resumption, with this frame as the continuation.
        return owner.removeById(null, this);
    }
}
