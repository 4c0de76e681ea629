/*
 * Resumable frame for fetchMediaData that keeps the resume result, a label, a music source and a
 * media list across suspension. owner is the instance whose fetchMediaData is re-entered on
 * resumption.
 */
package app.playlist;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl", f = "MusicSourceImpl.kt", l = {44, 45, 49}, m = "fetchMediaData")
public final class FetchMediaDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MusicSourceImpl musicSource;
    public List mediaItems;
    public final MusicSourceImpl owner;

    public FetchMediaDataContinuation(MusicSourceImpl musicSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = musicSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit, so label 2 becomes -2147483646, and masking that bit off restores 2.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchMediaData(null, this);
    }
}
