/*
 * Suspend lambda, taking only a continuation, that deletes one track from a music source by
 * removing trackId from items and trackKey from itemsById. create copies the source, id and key
 * into a new instance bound to the given continuation, and invoke runs that copy straight away
 * with Unit.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl$removeById$2", f = "MusicSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class RemoveByIdLambda extends SuspendLambda implements Function1<Object, Object> {
    public final MusicSourceImpl musicSource;
    public final int trackId;
    public final String trackKey;

    public RemoveByIdLambda(MusicSourceImpl musicSource, int trackId, String trackKey, Continuation<? super RemoveByIdLambda> continuation) {
        super(1, (Continuation) continuation);
        this.musicSource = musicSource;
        this.trackId = trackId;
        this.trackKey = trackKey;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Both captured values are copied unchanged, so every copy removes the same track.
        int i = this.trackId;
        String str = this.trackKey;
        return (Continuation<Unit>) (Continuation) new RemoveByIdLambda(this.musicSource, i, str, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RemoveByIdLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MusicSourceImpl musicSource = this.musicSource;
        // items is updated before itemsById, so if the first removal throws, the second is
        // skipped.
        musicSource.items.remove(this.trackId);
        musicSource.itemsById.remove(this.trackKey);
        return Unit.INSTANCE;
    }
}
