package app.dispatch

import android.os.RemoteException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSession
import androidx.media3.common.Player
import androidx.media3.common.AudioAttributes
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel
import com.google.android.gms.tasks.Task
import io.sentry.ScopeCallback
import io.sentry.IScope
import paymentweb.PaymentPageController
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import schedulers.SchedulerPool
import com.google.android.gms.tasks.OnCompleteListener
import taskwaiters.TaskWaiter
import textutils.SearchText

// Routes each callback to the wrapped target; kind selects which call is made.
class SwitchCallbackB(@JvmField val kind: Int, @JvmField val target: Any?) :
    Consumer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, OnCompleteListener<Any?>,
    ListenerSet.Event<Player.Listener>, ScopeCallback, ReorderingBufferQueue.OutputConsumer, Action {

    /**
     * Every kind's target is a Kotlin lambda: kinds 0, 8, 9 call it directly, the other kinds were
     * R8's SAM bridges (Owner.lambda(fn, value)), which only call fn.invoke(value).
     */
    override fun accept(o: Any?) {
        (target as (Any?) -> Any?).invoke(o)
    }

    override fun apply(o: Any): Any? {
        when (kind) {
            // Kind 2 turns a search query into a request: it marks the view model as loading and
            // remembers the query before the request is built.
            2 -> {
                val query = o as String
                val viewModel = target as BalanceViewModel
                viewModel.isLoading.set(true)
                // lastQuery holds the raw text, while the request receives the form produced by
                // SearchText.toSearchTerm.
                viewModel.lastQuery = query
                val api = viewModel.api
                val preferences = viewModel.preferences
                // The credentials are read from preferences on each call, so a changed token or
                // language applies to the next query.
                return api.search(
                    preferences.getAuthToken(),
                    preferences.getPhoneNumber(),
                    preferences.getAppLanguage(),
                    viewModel.searchScope,
                    SearchText.toSearchTerm(query)
                ).runOn(SchedulerPool.io)
            }
            // Kinds 10, 16, 18, 22 were R8's SAM bridges, which return fn.invoke(value); unlisted
            // kinds call the lambda target directly.
            else -> return (target as (Any?) -> Any?).invoke(o)
        }
    }

    override fun consume(time: Long, data: ParsableByteArray) {
        // Samples are written to the reader's outputs at the given time; media3's UserDataReader
        // is package-private, so its outputs are read by reflection.
        CeaUtil.consume(time, data, Class.forName("androidx.media3.extractor.ts.UserDataReader").getDeclaredField("outputs")
            .apply { isAccessible = true }.get(target) as Array<TrackOutput>)
    }

    /**
     * Only prepares the session's player; the info argument is not used.
     */
    fun run(info: MediaSession.ControllerInfo) {
        // media3's MediaSessionLegacyStub, MediaSessionImpl and PlayerWrapper are package-private: reached by reflection.
        val impl = target!!.javaClass.getDeclaredField("sessionImpl").apply { isAccessible = true }.get(target)!!
        val player = Class.forName("androidx.media3.session.MediaSessionImpl").getDeclaredMethod("getPlayerWrapper")
            .apply { isAccessible = true }.invoke(impl)!!
        player.javaClass.getDeclaredMethod("prepare").apply { isAccessible = true }.invoke(player)
    }

    @Throws(RemoteException::class)
    fun run(binder: androidx.media3.session.IMediaSession, index: Int) {
        // Same as in SwitchCallbackA except that pause is called here instead of play.
        val stub = Class.forName("androidx.media3.session.MediaControllerImplBase").getDeclaredField("controllerStub")
            .apply { isAccessible = true }.get(target) as androidx.media3.session.IMediaController
        binder.pause(stub, index)
    }

    /**
     * Passes false to FutureUtils.propagate, which matches the returned label: cancelling the
     * outer future should not cancel the wrapped one.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = CameraXExecutors.directExecutor()
        val future = target as ListenableFuture<Any?>
        // The immediate executor runs propagation on the thread that completes the source future;
        // camera-core's propagateTransform(false, ...) and identity function are private: reached by reflection.
        val futures = Class.forName("androidx.camera.core.impl.utils.futures.Futures")
        futures.getDeclaredMethod("propagateTransform", Boolean::class.java, ListenableFuture::class.java,
            androidx.arch.core.util.Function::class.java, CallbackToFutureAdapter.Completer::class.java, Executor::class.java)
            .apply { isAccessible = true }.invoke(null, false, future,
                futures.getDeclaredField("IDENTITY_FUNCTION").apply { isAccessible = true }.get(null), completer, executor)
        return "nonCancellationPropagating[$future]"
    }

    /**
     * Kind 4 delivers an error; every other kind delivers the audio attributes of the MediaControllerImplLegacy.ControllerInfo target.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            4 -> listener.onPlayerError(target as PlaybackException)
            // media3's ControllerInfo and PlayerInfo are package-private: their fields are read by reflection.
            else -> listener.onAudioAttributesChanged(target!!.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }
                .get(target)!!.let { it.javaClass.getDeclaredField("audioAttributes").apply { isAccessible = true }.get(it) as AudioAttributes })
        }
    }

    override fun run(scope: IScope) {
        // The target must be a String; it becomes the scope's screen.
        scope.setScreen(target as String)
    }

    /**
     * The task's own result is ignored; the waiter is completed with null when the task finishes,
     * whether it succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as TaskWaiter.Pending).result.complete(null)
    }

    /**
     * Resets the page view's hash to null with a 0 second argument.
     */
    override fun run() {
        (target as PaymentPageController).pageView.setHash(null, 0)
    }
}
