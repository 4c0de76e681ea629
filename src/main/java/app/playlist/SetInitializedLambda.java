/*
 * Two-argument suspend lambda, run with a CoroutineScope receiver, that moves a music source into
 * the initialized state and returns Unit. Like the initializing lambda, its create drops the first
 * argument and keeps only the captured source. invoke creates a fresh copy on the given
 * continuation and runs it immediately.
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

@DebugMetadata(c = "kz.brivarix.player.impl.media_source.MusicSourceImpl$fetchMediaData$4", f = "MusicSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class SetInitializedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicSourceImpl musicSource;

    public SetInitializedLambda(MusicSourceImpl musicSource, Continuation<? super SetInitializedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.musicSource = musicSource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetInitializedLambda(musicSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here.
        return ((SetInitializedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is rethrown, and the state is left as it was.
        ResultKt.throwOnFailure($result);
        MusicSourceImpl.setState(musicSource, PlayerState.STATE_INITIALIZED);
        return Unit.INSTANCE;
    }
}
