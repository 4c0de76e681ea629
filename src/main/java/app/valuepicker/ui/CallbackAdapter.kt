/*
 * Routes calls from several unrelated callback interfaces through one class: Rx Consumer and
 * Function, media3 ListenerSet.Event, AppMetrica's FunctionWithThrowable, Firebase's
 * DeferredHandler, a swipe-refresh listener and a fragment result listener. accept, apply and
 * invoke choose a branch by index; the other entry points ignore index and only cast captured to
 * the type they need. Several branches reach private or package-private library members through
 * Java reflection, so they depend on those class and member names existing at run time. The
 * secondary constructor fixes index 22 and stores an EventTime that only the AnalyticsListener
 * branch of invoke reads.
 */
package app.valuepicker.ui

import Fe.q_2
import android.app.usage.UsageStatsManager
import android.os.Bundle
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.util.ListenerSet
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import androidx.media3.common.PlaybackException
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.google.common.util.concurrent.ListenableFuture
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.LambdaCallback
import my.beeline.hub.utils.Event
import events.ReloadEvent
import functions.SingleFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.flutter.plugins.sharedpreferences.Messages
import mappers.DataMapper
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.regions.RegionsRepositoryImpl
import my.beeline.hub.ui.velviViaServices.telneRo.tickets.detail.TicketDetailScreen
import my.beeline.hub.ui.dashboard.DashboardFragment
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import paging.PagedListFragment
import responses.ResponseCallback
import app.core.callback.ResultCallback
import tickets.TicketCallback

/** Shared callback whose behaviour is selected by [index]; [captured] is the value it works on. */
class CallbackAdapter(val index: Int, val captured: Any?) :
    Consumer<Any?>, Vd.b_2.c_2<Any?>, ListenerSet.Event<Any>, Function<Any, Any?>,
    FunctionWithThrowable<Any, Any?>, Deferred.DeferredHandler<Any?>, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    /**
     * Replaces the controller's position with the pending one only when connected, nothing is
     * queued, and the pending time is later than the current time, so an older update never
     * moves the position back (media3's package-private notifyPeriodicSessionPositionInfoChanged,
     * by reflection).
     */
    fun run(controller: Any) {
        // The method is looked up by name and parameter class on every call, and isAccessible
        // lifts the access check. captured is passed as the single SessionPositionInfo argument,
        // so it must hold that type. A missing class or method throws ClassNotFoundException or
        // NoSuchMethodException here.
        Class.forName("androidx.media3.session.MediaControllerImplBase")
            .getDeclaredMethod("notifyPeriodicSessionPositionInfoChanged", Class.forName("androidx.media3.session.SessionPositionInfo"))
            .apply { isAccessible = true }.invoke(controller, captured)
    }

    /**
     * Each branch casts captured to the type its index expects, so a mismatched index and captured
     * fails with ClassCastException. Any index not listed, for example 2 through 6, falls to the
     * ticket callback. For instance, index 7 hands captured and value to
     * RegionsRepositoryImpl.invokeResponseCallback.
     */
    override fun accept(value: Any?) {
        val target = captured
        when (index) {
            // Indexes 0 and 19 do the same thing: they call captured directly as a one-argument
            // Kotlin function.
            0 -> {
                (target as Function1<Any?, Any?>).invoke(value)
                return
            }
            1 -> {
                B2BDetailsRepositoryImpl.invokeResultCallback(target as ResultCallback, value)
                return
            }
            7 -> {
                RegionsRepositoryImpl.invokeResponseCallback(target as ResponseCallback, value)
                return
            }
            11 -> {
                DorteDorRepositoryImpl.invokeResponseCallback(target as ResponseCallback, value)
                return
            }
            12 -> {
                DorteDorRepositoryImpl.invokeResultCallback(target as ResultCallback, value)
                return
            }
            14 -> {
                EsimViewModel.invokeCallback(target as LambdaCallback, value)
                return
            }
            15 -> {
                PaymentSmartSimViewModel.invokeCallback(target as LambdaCallback, value)
                return
            }
            16 -> {
                ProcessStatusViewModel.invokeCallback(target as LambdaCallback, value)
                return
            }
            18 -> {
                ChangeSimViewModel.invokeCallback(target as LambdaCallback, value)
                return
            }
            19 -> {
                (target as Function1<Any?, Any?>).invoke(value)
                return
            }
            else -> {
                val companion = TicketDetailScreen.Companion
                (target as TicketCallback).invoke(value)
                return
            }
        }
    }

    /**
     * Indexes 8, 10 and 13 pass captured as a LambdaCallback, together with the value, to a
     * repository helper. Index 17 passes captured as a DataMapper. Any other index runs captured
     * as a SingleFactory and casts the result to q_2, so a factory returning another type throws
     * ClassCastException.
     */
    override fun apply(value: Any): Any? {
        return when (index) {
            8 -> ChangeSimAuthorizedRepositoryImpl.applyCallback(captured as LambdaCallback, value)
            // AppMetrica's private standby-bucket lambda (E2.a(g2, UsageStatsManager) in the served jar), by reflection.
            9 -> Class.forName("io.appmetrica.analytics.impl.E2").getDeclaredMethod(
                "a", Class.forName("io.appmetrica.analytics.impl.g2"), UsageStatsManager::class.java
            ).apply { isAccessible = true }.invoke(null, captured, value as UsageStatsManager)
            // The index 9 call above invokes a static method, so its receiver is null, and
            // captured and the UsageStatsManager are passed as its two arguments.
            10 -> MnpRepositoryImpl.applyCallback(captured as LambdaCallback, value)
            13 -> NumbersRepositoryImpl.applyCallback(captured as LambdaCallback, value)
            17 -> UserDataBuyNumberViewModel.applyMapper(captured as DataMapper, value)
            else -> (captured as SingleFactory).invoke(value) as q_2
        }
    }

    /**
     * The lambda is found by scanning declaredMethods for its exact synthetic name. first throws
     * NoSuchElementException if no method has that name. It is static, so the receiver is null,
     * and captured, session, controller and sequence are passed in that order.
     */
    fun run(session: Any, controller: MediaSession.ControllerInfo, sequence: Int): Any? {
        // media3's private sendSessionResultSuccess lambda body, by reflection.
        val stub = Class.forName("androidx.media3.session.MediaSessionStub")
        return stub.declaredMethods.first { it.name == "lambda\$sendSessionResultSuccess\$1" }
            .apply { isAccessible = true }.invoke(null, captured, session, controller, sequence)
    }

    /**
     * The key and bundle are ignored, so every result delivered to this listener posts a reload
     * event with true to the dashboard's view model.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        (captured as DashboardFragment).viewModel.onEvent(ReloadEvent(true))
    }

    /**
     * message must be a list holding the key at position 0 and a Boolean at position 1. For
     * example, a list of "flag" and true replies with a list whose first element is the commit
     * result.
     */
    override fun d(message: Any?, reply: Vd.a_2<Any?>) {
        val plugin = captured as Zd.a_2
        var list = ArrayList<Any?>()
        val args = message as ArrayList<*>
        val key = args[0] as String?
        val value = args[1] as Boolean?
        try {
            // value!! throws on a null Boolean, and the catch turns that, or any failure in edit
            // or commit, into the error list from Messages.a. Either way the reply below is sent
            // exactly once.
            list.add(0, plugin.a.edit().putBoolean(key, value!!).commit())
        } catch (e: Throwable) {
            list = Messages.a(e)
        }
        reply.a(list)
    }

    /**
     * Registration tries the "clx" origin first and falls back to "crash"; only when both fail is
     * the listener left unregistered (Crashlytics' private AnalyticsDeferredProxy init lambda, by reflection).
     */
    override fun handle(provider: Provider<Any?>) {
        // Unlike the static lookups above, this lambda is an instance method, so captured is the
        // receiver and provider is its only argument.
        AnalyticsDeferredProxy::class.java.getDeclaredMethod("lambda\$init\$2", Provider::class.java)
            .apply { isAccessible = true }.invoke(captured as AnalyticsDeferredProxy, provider)
    }

    /**
     * Indexes 3, 4 and 21 notify a Player.Listener; any other index reports captured as a
     * PlaybackException to an AnalyticsListener.
     */
    override fun invoke(listener: Any) {
        // Index 3 reads isLoading from captured as a PlayerInfo. Indexes 4 and 21 pass captured
        // straight through to the listener.
        when (index) {
            3 -> {
                // media3's package-private PlayerInfo.isLoading, by reflection.
                (listener as Player.Listener).onIsLoadingChanged(
                    Class.forName("androidx.media3.session.PlayerInfo").getField("isLoading").apply { isAccessible = true }.getBoolean(captured)
                )
                return
            }
            4 -> {
                (listener as Player.Listener).onAvailableCommandsChanged(captured as Player.Commands)
                return
            }
            21 -> {
                (listener as Player.Listener).onMediaMetadataChanged(captured as MediaMetadata)
                return
            }
            else -> {
                (listener as AnalyticsListener).onPlayerError(eventTime!!, captured as PlaybackException)
                return
            }
        }
    }

    /**
     * isLoading is reset before the refresh event is posted, so the infinite scroll listener does
     * not stay in its loading state after a pull-to-refresh.
     */
    override fun onRefresh() {
        val fragment = captured as PagedListFragment
        val scrollListener = fragment.infiniteScrollListener
        scrollListener.isLoading = false
        fragment.viewModel.refreshEvents.postValue(Event(Unit))
    }

    /**
     * Index 22 has no explicit branch in invoke, so this adapter always reaches the
     * AnalyticsListener else branch.
     */
    constructor(eventTime: AnalyticsListener.EventTime, error: PlaybackException) : this(22, error) { this.eventTime = eventTime }
    /**
     * The property initializer runs as part of the primary constructor, before the secondary
     * constructor's body. The null it sets is therefore overwritten by the assignment above, not
     * the other way round.
     */
    private var eventTime: AnalyticsListener.EventTime? = null

    /**
     * The listener is registered on the control and removed again once its future completes, and
     * the returned future is bounded by the screen-flash timeout (camera-camera2's private
     * ScreenFlashTask pre-capture wait, by reflection).
     */
    // camera's AsyncFunction.apply clashes with Rx's apply(Object) on the JVM, hence the own JVM name.
    @Suppress("UNCHECKED_CAST")
    @JvmName("applyAsync")
    fun apply(input: Void?): ListenableFuture<Any?> =
        Class.forName("androidx.camera.camera2.internal.Camera2CapturePipeline\$ScreenFlashTask")
            .getDeclaredMethod("lambda\$preCapture\$10", Void::class.java)
            .apply { isAccessible = true }.invoke(captured, input) as ListenableFuture<Any?>
}
