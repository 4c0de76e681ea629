package app.dispatch

import tracking.AnalyticsTracker
import android.os.Bundle
import android.os.RemoteException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.C_2
import androidx.media3.common.PlaybackException
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerImplLegacy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listener.RestorePasswordState
import app.ui.listener.RestorePasswordViewModel
import basics.LazyValue
import basics.ValuePair
import androidx.camera.view.CameraController
import com.google.firebase.perf.config.RemoteConfigManager
import common.SingleEvent
import handlers.ResultHandler
import io.sentry.ScopeCallback
import io.sentry.IScope
import java.util.ArrayList
import java.util.concurrent.RejectedExecutionException
import kotlin.jvm.internal.D_2
import logging.Logger
import maps.MapFactory
import my.beeline.hub.data.repository.velviVia.DorteDorCallback
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorActivity
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersCallback
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.PricePlanDetailsBaseFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import paycallbacks.PaymentCallback
import playback.PlaybackController
import playback.PlaybackOptions
import androidx.media3.common.util.ListenerSet
import purchasecallbacks.OrderInfoCallback
import purchasecallbacks.PurchaseLoaderCallback
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import simcallbacks.SimCallback
import com.google.android.gms.tasks.OnFailureListener

// Routes each callback to the wrapped target; kind selects which call is made.
class SwitchCallbackA(@JvmField val kind: Int, @JvmField val target: Any?) :
    Action, C_2, OnFailureListener, ListenerSet.Event<PlaybackController.Listener>, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask,
    Consumer<Any?>, ScopeCallback, Function<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Only the kinds listed here reach a dedicated route; any other kind falls through to the
     * ResultHandler branch, so a target of another type fails with ClassCastException there.
     */
    override fun accept(o: Any?) {
        when (kind) {
            8 -> (target as PaymentCallback).invoke(o)
            9 -> ChangeSimRepositoryImpl.invokeSimCallback(target as SimCallback, o)
            11 -> DorteDorRepositoryImpl.invokeDorteDorCallback(target as DorteDorCallback, o)
            12 -> DorteDorRepositoryImpl.deliverToDorteDorCallback(target as DorteDorCallback, o)
            13 -> AccountRepositoryImpl.invokeDorteDorCallback(target as DorteDorCallback, o)
            15 -> FreeNPBiometryViewModel.invokeSimCallback(target as SimCallback, o)
            16 -> NumbersViewModel.invokeResultHandler(target as ResultHandler, o)
            17 -> PaymentSmartSimViewModel.invokeResultHandler(target as ResultHandler, o)
            19 -> NumberPurchaseLoaderViewModel.invokePurchaseLoaderCallback(target as PurchaseLoaderCallback, o)
            20 -> UserContactViewModel.invokeResultHandler(target as ResultHandler, o)
            21 -> CSEsimViewModel.invokeResultHandler(target as ResultHandler, o)
            22 -> MNPOrderInfoViewModel.invokeOrderInfoCallback(target as OrderInfoCallback, o)
            23 -> UserDataMNPViewModel.invokeSimCallback(target as SimCallback, o)
            else -> (target as ResultHandler).invoke(o)
        }
    }

    /**
     * Kinds 14 and 24 have their own routes and every other kind treats the target as a
     * ResultHandler, returning whatever it returns.
     */
    override fun apply(o: Any): Any? {
        return when (kind) {
            14 -> NumbersRepositoryImpl.applyNumbersCallback(target as NumbersCallback, o)
            24 -> (target as SimCallback).invoke(o)
            else -> (target as ResultHandler).invoke(o)
        }
    }

    /**
     * The key argument is never read; the tab id comes only from the bundle entry
     * "constructorTabBundle".
     */
    override fun c(bundle: Bundle, key: String) {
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
            val analytics = (activity.analyticsDelegate as LazyValue<*>).value as AnalyticsTracker
            analytics.logEvent(
                "Fix_Constructor_page_closed",
                MapFactory.of(ValuePair("account", analytics.account), ValuePair("step", step))
            )
        }
        // Runs whether or not a tab id was present, so every exit is logged.
        Logger.instance.log("constructor exit tab id: ${activity.exitTabId}")
    }

    /**
     * Does nothing while R0() returns null; v and n are only called once it returns a value.
     */
    override fun run(info: MediaSession.ControllerInfo) {
        val impl = (target as MediaSessionLegacyStub).g
        if (impl.t.R0() == null) {
            return
        }
        // v receives the info before n runs on e.
        impl.v(info)
        impl.e.n()
    }

    override fun onFailure(e: Exception) {
        // Every failure is handed to the manager as it arrives; nothing is caught or retried here.
        RemoteConfigManager.a(target as RemoteConfigManager, e)
    }

    @Throws(RemoteException::class)
    override fun run(binder: androidx.media3.session.IMediaSession, index: Int) {
        // Passes c from the wrapped MediaControllerImplBase together with the caller's index; a RemoteException from
        // the binder goes to the caller, as the Throws annotation states.
        binder.k0((target as MediaControllerImplBase).c, index)
    }

    /**
     * The returned string only labels the future for debugging; the result itself is set by the
     * task run on the camera executor.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val controller = target as CameraController
        try {
            controller.executor.execute(androidx.media3.session.s_2(controller, 3, completer))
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
    override fun invoke(listener: PlaybackController.Listener) {
        when (kind) {
            3 -> listener.onPlaybackErrorChanged(target as PlaybackException)
            else -> listener.onInfoChanged((target as MediaControllerImplLegacy.ControllerInfo).a.h)
        }
    }

    override fun run(scope: IScope) {
        (target as D_2<Any?>).a = ArrayList(scope.n())
    }

    override fun onRefresh() {
        PricePlanDetailsBaseFragment.onRefreshRequested(target as PricePlanDetailsBaseFragment)
    }

    /**
     * Kind 0 only clears the loading flag; any other kind treats the target as a
     * RestorePasswordViewModel.
     */
    override fun run() {
        when (kind) {
            0 -> (target as LoadingStateHolder).loading.postValue(false)
            else -> {
                val viewModel = target as RestorePasswordViewModel
                val state = viewModel.state
                // Resets the input to an empty string before the event is posted, so observers of
                // the event see the cleared state.
                val input = RestorePasswordState.Input("")
                state.updateState(null, input)
                // The event is wrapped in SingleEvent, presumably so an observer handles it once,
                // not again after re-subscription.
                viewModel.events.postValue(SingleEvent(true))
            }
        }
    }

    /**
     * Fixes kind at 6 with the session as target; options is not kept.
     */
    constructor(session: MediaSessionLegacyStub, options: PlaybackOptions) : this(6, session)
}
