/*
 * Sends Screen values through a shared flow built with no replay and no extra buffer. emit waits
 * until the current collectors take each value, and a value sent while nothing collects is
 * dropped.
 */
package app.navigation4;

public final class EventEmitter {
    public final kotlinx.coroutines.flow.MutableSharedFlow events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final Object emit(Screen screen, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        Object emit = events.emit(screen, continuation);
        // pass the suspension marker through when the emit has to wait
        if (emit == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emit;
        }
        return kotlin.Unit.INSTANCE;
    }
}
