/*
 * Suspend lambda, taking only a continuation, that replaces a music source's contents with a
 * captured list of Media3 items by clearing the source and then adding the items. invoke never
 * runs the receiver itself: it calls create to build a fresh copy bound to the passed
 * continuation, then runs that copy with Unit, so repeated calls share no state.
 */
package app.playlist;

import androidx.media3.common.MediaItem;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl$fetchMediaData$3", f = "MusicSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class ClearAndAddTracksLambda extends SuspendLambda implements Function1<Object, Object> {
    public final List<MediaItem> items;
    public final MusicSourceImpl musicSource;

    public ClearAndAddTracksLambda(MusicSourceImpl musicSource, List<MediaItem> items, Continuation<? super ClearAndAddTracksLambda> continuation) {
        super(1, (Continuation) continuation);
        this.musicSource = musicSource;
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAndAddTracksLambda(musicSource, items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes the argument is a Continuation; anything else throws ClassCastException
        // before the source is touched.
        return ((ClearAndAddTracksLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is rethrown here, before clear runs, so the source is left
        // untouched.
        ResultKt.throwOnFailure($result);
        musicSource.clear();
        MusicSourceImpl.addItems(musicSource, items);
        return Unit.INSTANCE;
    }
}
