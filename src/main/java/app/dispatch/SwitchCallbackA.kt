package app.dispatch

import android.os.Bundle
import android.os.RemoteException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSession
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listener.RestorePasswordState
import app.ui.listener.RestorePasswordViewModel
import java.util.concurrent.Executor
import com.google.firebase.perf.config.RemoteConfigManager
import my.beeline.hub.utils.Event
import my.beeline.hub.ui.common.base.BaseViewModel
import io.sentry.ScopeCallback
import io.sentry.IScope
import java.util.ArrayList
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.Ref
import timber.log.Timber
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorActivity
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsBaseFragment
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.google.android.gms.tasks.OnFailureListener

// Routes each callback to the wrapped target; kind selects which call is made.
class SwitchCallbackA(@JvmField val kind: Int, @JvmField val target: Any?) :
    Action, FragmentResultListener, OnFailureListener, ListenerSet.Event<Player.Listener>,
    Consumer<Any?>, ScopeCallback, Function<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Every kind's target is a Kotlin lambda: kinds 8, 24 and unlisted ones call it directly, the
     * other kinds were R8's SAM bridges (Owner.lambda(fn, value)), which only call fn.invoke(value).
     */
    override fun accept(o: Any?) {
        (target as (Any?) -> Any?).invoke(o)
    }

    override fun apply(o: Any): Any? {
        return (target as (Any?) -> Any?).invoke(o)
    }

    /**
     * The key argument is never read; the tab id comes only from the bundle entry
     * "constructorTabBundle".
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val tabId = bundle.getString("constructorTabBundle")
        val activity = target as FmcPricePlanConstructorActivity
        // Stored before the null check, so a missing entry clears any earlier exitTabId to null
        // and the log line below prints null.
        activity.exitTabId = tabId
        if (tabId != null) {
            // Assumes the tab id is a decimal integer; a non-numeric value throws
            // NumberFormatException, and then neither the event nor the log line is written.
            val step = Integer.parseInt(tabId)
            // The tracker is read through the lazy delegate, so it is created on first use here if
            // nothing created it before.
            activity.analyticsDelegate.value.fmcConstructorClose(step)
        }
        // Runs whether or not a tab id was present, so every exit is logged.
        Timber.d("constructor exit tab id: ${activity.exitTabId}")
    }

    /**
     * Does nothing while the player has no current item; otherwise it is a play request.
     */
    fun run(info: MediaSession.ControllerInfo) {
        // media3's MediaSessionLegacyStub, MediaSessionImpl and PlayerWrapper are package-private: reached by reflection.
        val impl = target!!.javaClass.getDeclaredField("sessionImpl").apply { isAccessible = true }.get(target)!!
        val implClass = Class.forName("androidx.media3.session.MediaSessionImpl")
        val player = implClass.getDeclaredMethod("getPlayerWrapper").apply { isAccessible = true }.invoke(impl)!!
        if (player.javaClass.getDeclaredMethod("getCurrentMediaItemWithCommandCheck").apply { isAccessible = true }.invoke(player) == null) {
            return
        }
        implClass.getDeclaredMethod("handleMediaControllerPlayRequest", MediaSession.ControllerInfo::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(impl, info, true)
    }

    override fun onFailure(e: Exception) {
        // Every failure is handed to the manager as it arrives; nothing is caught or retried here.
        (target as RemoteConfigManager).onFetchAndActivateFailure(e)
    }

    @Throws(RemoteException::class)
    fun run(binder: androidx.media3.session.IMediaSession, index: Int) {
        // Passes the controller stub of the wrapped MediaControllerImplBase (package-private in media3, read by
        // reflection) together with the caller's index; a RemoteException from the binder goes to the caller.
        val stub = Class.forName("androidx.media3.session.MediaControllerImplBase").getDeclaredField("controllerStub")
            .apply { isAccessible = true }.get(target) as androidx.media3.session.IMediaController
        binder.play(stub, index)
    }

    /**
     * The returned string only labels the future for debugging; the result itself is set by the
     * task run on the camera executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // camera2's Camera2CameraImpl, its executor and its check are not public: reached by reflection.
        val camera = Class.forName("androidx.camera.camera2.internal.Camera2CameraImpl")
        val check = camera.getDeclaredMethod("isMeteringRepeatingAttachedInternal").apply { isAccessible = true }
        try {
            (camera.getDeclaredField("mExecutor").apply { isAccessible = true }.get(target) as Executor)
                .execute { completer.set(check.invoke(target)) }
        } catch (e: RejectedExecutionException) {
            // A shut-down executor rejects the task, so the completer is failed at once instead of
            // leaving the future pending forever.
            completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
        }
        return "isMeteringRepeatingAttached"
    }

    /**
     * Kind 3 carries a PlaybackException; every other kind expects a MediaControllerImplLegacy.ControllerInfo target.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            3 -> listener.onPlayerErrorChanged(target as PlaybackException)
            // media3's ControllerInfo and PlayerInfo are package-private: their fields are read by reflection.
            else -> listener.onRepeatModeChanged(target!!.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }
                .get(target)!!.let { it.javaClass.getDeclaredField("repeatMode").apply { isAccessible = true }.get(it) as Int })
        }
    }

    override fun run(scope: IScope) {
        (target as Ref.ObjectRef<Any?>).element = ArrayList(scope.breadcrumbs)
    }

    override fun onRefresh() {
        // The fragment's refresh lambda: asks its view model to fetch again.
        (target as PricePlanDetailsBaseFragment).viewModel.getPricePlanByCategoryId(true)
    }

    /**
     * Kind 0 only clears the loading flag; any other kind treats the target as a
     * RestorePasswordViewModel.
     */
    override fun run() {
        when (kind) {
            0 -> (target as BaseViewModel).progressLiveData.postValue(false)
            else -> {
                val viewModel = target as RestorePasswordViewModel
                // Resets the input to an empty string before the event is posted, so observers of
                // the event see the cleared state.
                viewModel.uiState.value = RestorePasswordState.Input("")
                // The event is wrapped in Event, so an observer handles it once,
                // not again after re-subscription.
                viewModel.resultLiveData.postValue(Event(true))
            }
        }
    }

    /**
     * Fixes kind at 6 with the session as target; options is not kept.
     */
    constructor(session: Any, options: Any?) : this(6, session)
}
