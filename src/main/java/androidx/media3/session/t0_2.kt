/*
 * Holds two fields that several callback interfaces read as their own types. It forwards a load
 * event to a media source listener, subscribes a SIM change request to an emitter, runs a function
 * on an executor behind a cancellable future, reports a playback value with an integer, and copies
 * two values from a scope into two atomic references.
 */
package androidx.media3.session

import androidx.concurrent.futures.CallbackToFutureAdapter
import executors.ImmediateExecutor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import playback.PlayerEvents
import reactive.OnSubscribe
import reactiveimpl.CreateSource
import source.MediaLoadInfo
import tasks.TaskRunnable
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Consumer

class t0_2(@JvmField val a: Any?, @JvmField val b: Any?) :
    ListenerSet.Event<Any?>,
    OnSubscribe,
    io.sentry.K0_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    Consumer<Any?> {

    /**
     * This form is used by attachCompleter: a is the executor and b is the function.
     */
    constructor(a: ExecutorService, function: () -> Any?) : this(a as Any, function as Any)

    override fun accept(o: Any?) {
        val listener = o as androidx.media3.exoplayer.source.i_2
        val dispatcher = a as androidx.media3.exoplayer.source.i_2.a_2
        listener.B(dispatcher.a, dispatcher.b, b as MediaLoadInfo)
    }

    override fun subscribe(emitter: CreateSource.Emitter) {
        ChangeSimRepositoryImpl.subscribeRequest(a as ChangeSimRepositoryImpl, b as String, emitter)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cancelled = AtomicBoolean(false)
        // The cancellation listener gets the flag and runs on the calling thread. N0_2 task 2
        // checks the same flag before calling the function.
        completer.addCancellationListener(TaskRunnable(3, cancelled), ImmediateExecutor.INSTANCE)
        val task = N0_2(cancelled, completer, b as () -> Any?)
        (a as ExecutorService).execute(task)
        // The returned value only serves as the future's descriptive tag.
        return Unit
    }

    override fun invoke(o: Any?) {
        val listener = o as PlayerEvents.Listener
        val value = (a as v0_2.c_2).a.s()
        listener.onPlaybackUpdate(b as Int, value)
    }

    override fun j(scope: io.sentry.M_2) {
        // The scope's user goes into reference a and the value returned by A goes into reference
        // b.
        scope.getUser().let { (a as AtomicReference<Any?>).set(it) }
        scope.A().let { (b as AtomicReference<Any?>).set(it) }
    }
}
