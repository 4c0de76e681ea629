/*
 * Resumable frame for modifyTrackList that keeps the resume result, the label, a music source, the
 * tracks argument as an Object and a Mutex across suspension. owner is the source whose
 * modifyTrackList is re-entered.
 */
package app.playlist;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl", f = "MusicSourceImpl.kt", l = {218, 38}, m = "modifyTrackList")
public final class ModifyTrackListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MusicSourceImpl musicSource;
    public Object tracks;
    public Mutex trackList;
    public final MusicSourceImpl owner;

    public ModifyTrackListContinuation(MusicSourceImpl musicSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = musicSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label before re-entering with a null argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.modifyTrackList(null, this);
    }
}
