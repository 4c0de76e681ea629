/*
 * Bridges many unrelated callback interfaces onto one class built from an integer kind and an
 * untyped target: cancel and message handlers, media3 session tasks, swipe-to-refresh, a Gson
 * constructor and stream handlers. apply, accept and invoke branch on kind and either call target
 * directly or pass it, cast to the expected type, to static helpers of repositories and view
 * models. The other methods ignore kind and use target in one fixed way. Nothing checks the kind
 * and target pairing up front, so a wrong pair fails with ClassCastException only when the
 * callback fires. onMessage turns a failed preference write into a reply value instead of throwing
 * it.
 */
package app.callbacks5

import android.app.PendingIntent
import android.os.RemoteException
import androidx.media3.session.B2_2
import androidx.media3.session.j1_2
import androidx.media3.session.p1_2
import androidx.media3.session.v0_2
import androidx.media3.session.y2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.repository.bindings.RepositoryInvoker
import app.repository.dispatch.ServiceCallDispatcher
import com.google.gson.JsonIOException
import app.sms.gms.ContactRepositoryFactory
import app.dispatch.ActionFunction
import app.registry.KoinHelper
import functions.BinaryMessageHandler
import functions.CancelHandler
import functions.ObservableFunction
import functions.StreamHandler
import listeners.Dispatcher
import messaging.MessageChannel
import messaging.Result2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import playback.ControllerCallback
import prefs.PrefsApi
import prefs.PrefsOptions
import app.di.modules4.ModuleInitializer
import streams.ActionResult
import ticketing.DispatchingFunction
import app.transport.tickets.TransportTicketsFragment

/**
 * Shared callback implementation; [kind] selects which behaviour a method performs on [target].
 */
class DispatchAdapter(
    val kind: Int,
    val target: Any?
) : CancelHandler,
    BinaryMessageHandler,
    MessageChannel.Handler2,
    Dispatcher.Callback,
    p1_2.e_2,
    y2.e_2,
    com.google.gson.internal.h_2,
    SwipeRefreshLayout.j,
    ObservableFunction,
    StreamHandler {

    /**
     * Ignores kind: target must always be a QrPayViewModel, which receives FlagState(false) on its
     * state events.
     */
    override fun run() {
        (target as QrPayViewModel).stateEvents.postValue(QrPayViewModel.PaymentState.FlagState(false))
    }

    /**
     * Kinds 11, 15, 16, 19 and 20 pass target and p0 to a static mapper, and target must be the
     * type that helper expects: ContactRepositoryFactory for 19, ModuleInitializer for 20 and
     * ActionFunction for the rest. Any other kind calls the ActionFunction directly and requires
     * an ActionResult back.
     */
    override fun apply(p0: Any): Any {
        return when (kind) {
            15 -> NumbersRepositoryImpl.mapNumbersList(target as ActionFunction, p0)
            16 -> NumbersViewModel.applyCategoriesMapper(target as ActionFunction, p0)
            19 -> NumberPurchaseLoaderViewModel.mapPurchaseStatus(target as ContactRepositoryFactory, p0)
            20 -> UserDataBuyNumberViewModel.applyRetryFunction(target as ModuleInitializer, p0)
            11 -> MnpRepositoryImpl.invokeSendSimQrHash(target as ActionFunction, p0)
            else -> (target as ActionFunction).invoke(p0) as ActionResult
        }
    }

    /**
     * Uses the same payment-event check for every kind, with target always cast to ActionFunction.
     */
    override fun test(p0: Any): Boolean {
        return PaymentViewModel.testPaymentEvent(target as ActionFunction, p0)
    }

    /**
     * Kind 1 calls the ActionFunction itself, and each other listed kind hands target and p0 to
     * one repository or view-model helper. Any unlisted kind falls through to
     * OrderStatusViewModel.acceptOrderInfoError, so kind 2, for example, is handled as an
     * order-info error.
     */
    override fun accept(p0: Any) {
        when (kind) {
            1 -> (target as ActionFunction).invoke(p0)
            // Kinds 10, 12 and 14 expect a RepositoryInvoker target, 3 a DispatchingFunction, 13 a
            // ServiceCallDispatcher, and the remaining kinds an ActionFunction.
            3 -> TelneRoTicketsRepositoryImpl.acceptDownloadPdfCompletion(target as DispatchingFunction, p0)
            10 -> SubscriptionsRepositoryImpl.acceptPeriodsSuccess(target as RepositoryInvoker, p0)
            12 -> DorteDorRepositoryImpl.getTransportTicketPdfRelay2(target as RepositoryInvoker, p0)
            13 -> DorteDorRepositoryImpl.getDebtByServiceNameRelay1(target as ServiceCallDispatcher, p0)
            14 -> AccountRepositoryImpl.relayRenameAccountEvent(target as RepositoryInvoker, p0)
            18 -> VelveRiaV2ViewModel.dispatchSaveMnpSuccess(target as ActionFunction, p0)
            21 -> UserDataRegisterViewModel.invokeGovDataSuccessCallback(target as ActionFunction, p0)
            22 -> CSALoaderViewModel.invokeStartProcessError(target as ActionFunction, p0)
            23 -> CSAOrderContentViewModel.acceptOrderContent(target as ActionFunction, p0)
            24 -> CSAUserDataInfoViewModel.forwardReadRegSuccess(target as ActionFunction, p0)
            25 -> MNPEsimViewModel.dispatchSendError(target as ActionFunction, p0)
            26 -> MNPLoaderViewModel.acceptStatusFinal(target as ActionFunction, p0)
            27 -> MNPNumberInputViewModel.acceptError(target as ActionFunction, p0)
            else -> OrderStatusViewModel.acceptOrderInfoError(target as ActionFunction, p0)
        }
    }

    /**
     * Forwards the controller and target, cast to the collection type m_2, to session.n and
     * returns whatever it returns.
     */
    override fun b(session: p1_2, controller: j1_2.d_2, resultCode: Int): Any {
        return session.n(controller, target as com.google.common.collect.m_2<*>)
    }

    override fun f(): Any {
        // Never returns normally: every call throws JsonIOException with target as its message.
        // Target must be a String, or the cast throws ClassCastException first.
        return throw JsonIOException(target as String)
    }

    /**
     * filterQuery is cleared before loadPurchases is posted, so anything reacting to that post
     * already sees the cleared filter.
     */
    override fun onRefresh() {
        val tickets = target as TransportTicketsFragment
        val viewModel = tickets.viewModel
        viewModel.filterQuery = null
        viewModel.loadPurchases.postValue(Unit)
    }

    /**
     * Hands the PendingIntent in target to p0.a together with p1. A RemoteException from that call
     * propagates to the caller, as the annotation declares.
     */
    @Throws(RemoteException::class)
    override fun g(p0: j1_2.c_2, p1: Int) {
        val pendingIntent = target as PendingIntent
        p0.a(p1, pendingIntent)
    }

    /**
     * p0 must be a ControllerCallback.Listener in either branch. Kind 4 delivers the session
     * commands from field h of a B2_2 target. Every other kind unwraps field a of a v0_2.c_2
     * target and reports its j_2 and k values as a playback result.
     */
    override fun invoke(p0: Any) {
        val listener = p0 as ControllerCallback.Listener
        when (kind) {
            4 -> {
                val sessionCompat = target as B2_2
                val sessionCommands = sessionCompat.h
                listener.onSessionCommands(sessionCommands)
            }
            else -> {
                val sessionCompat = (target as v0_2.c_2).a
                listener.onPlaybackResult(sessionCompat.j_2, sessionCompat.k)
            }
        }
    }

    /**
     * Expects message to be a three-element list holding a String key path, a Double amount and
     * PrefsOptions, in that order; for example ["a.b", 2.0, opts] writes 2.0 at key path a.b.
     */
    override fun onMessage(message: Any?, reply: Result2) {
        val prefsApi = target as PrefsApi
        val args = message as List<Any?>
        val keyPath = args[0] as String
        val amount = args[1] as Double
        val options = args[2] as PrefsOptions
        // Only setValue runs inside runCatching, so a message with the wrong element types throws
        // from the casts above before any reply is sent. Success yields a one-element list holding
        // null, and failure yields whatever KoinHelper.wrapError builds from the error.
        val result = runCatching {
            prefsApi.setValue(keyPath, amount, options)
        }
            .fold(
                onSuccess = { listOf(null) },
                onFailure = { error -> KoinHelper.wrapError(error) }
            )
        // Replies once per message on both the success path and the failure path.
        reply.reply(result)
    }
}
