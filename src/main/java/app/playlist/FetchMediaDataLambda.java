/*
 * Two-argument suspend lambda, run with a CoroutineScope receiver, that moves a music source into
 * the initializing state and returns Unit. create ignores its first argument and copies only the
 * captured source into a new instance on the given continuation. invoke builds that copy and runs
 * it at once, so the scope is never stored.
 */
package app.playlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl$fetchMediaData$2", f = "MusicSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchMediaDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicSourceImpl musicSource;

    public FetchMediaDataLambda(MusicSourceImpl musicSource, Continuation<? super FetchMediaDataLambda> continuation) {
        super(2, (Continuation) continuation);
        this.musicSource = musicSource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchMediaDataLambda(musicSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CoroutineScope means a first argument that is not a scope throws
        // ClassCastException before the state changes.
        return ((FetchMediaDataLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so the state is not set.
        ResultKt.throwOnFailure($result);
        MusicSourceImpl.setState(musicSource, PlayerState.STATE_INITIALIZING);
        return Unit.INSTANCE;
    }
}
