/*
 * Adapts one captured target to another set of callback interfaces: value mapping and consuming,
 * media session tasks, a Flutter preferences handler, a refresh listener, Smack helpers and a
 * player listener event. transform, accept and the three-argument run branch on kind; the other
 * overrides ignore kind and cast target to a single fixed type. A mismatched kind and target fails
 * only when the callback runs.
 */
package app.transfer.ui

import actions.ActionCallback
import android.os.RemoteException
import androidx.media3.session.B1_2
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionImpl
import androidx.media3.session.MediaSessionStub
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selfservice.flow.PurchaseNumberAuthHandler
import app.repository.dispatch.CategoryCallDispatcher
import io.flutter.plugins.sharedpreferences.Messages
import java.util.ArrayList
import app.callbacks2.UiResultCallback
import androidx.media3.common.util.ListenerSet
import messaging.MessageChannel
import messaging.Result2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.new_.welrenor.CSAOrderContentFragmentOld
import app.news.ui.NewsScreenLambda
import operators.ObservableFunction
import operators.ValueMapper
import operators.ValuePredicate
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.util.HashCode
import org.jivesoftware.smack.util.Supplier
import org.jivesoftware.smackx.geoloc.packet.GeoLocation
import playback.PlaybackHost
import app.repository.callbacks.OperatorResultHandler
import settings2.PreferencesHolder
import verification.resolve.ResultSource

class RoutingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ValuePredicate, MessageChannel.Handler, ValueMapper, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask<Any?, MediaSessionImpl>, ObservableFunction,
    SwipeRefreshLayout.OnRefreshListener, Supplier<Any?, Exception>, HashCode.Calculator, ListenerSet.Event<Any> {
    override fun transform(p0: Any?): Any? {
        // Kinds 8 and 10 map through an ActionCallback and 14 through a UiResultCallback; any
        // other kind expects a PurchaseNumberAuthHandler whose result must be a ResultSource.
        when (kind) {
            8 -> return ChangeSimAuthorizedRepositoryImpl.mapWithActionCallback(target as ActionCallback, p0)
            10 -> return MnpRepositoryImpl.mapWithActionCallback(target as ActionCallback, p0)
            14-> return NumbersRepositoryImpl.mapWithResultCallback(target as UiResultCallback, p0)
            else -> return (target as PurchaseNumberAuthHandler).invoke(p0) as ResultSource
        }
    }

    // kind selects which captured target handles the value.
    override fun accept(p0: Any?) {
        // Kind 9 and every unlisted kind, such as 3 or 21, invoke the target directly as an
        // ActionCallback.
        when (kind) {
            2 -> {
                TelneRoCategoryRepositoryImpl.relayToCategoryDispatcher(target as CategoryCallDispatcher, p0)
            }
            7 -> {
                OfferRepositoryImpl.forwardToResultHandler(target as OperatorResultHandler, p0)
            }
            9 -> {
                (target as ActionCallback).invoke(p0)
            }
            11-> {
                // Kinds 11 and 12 call the same repository with different target types, so the
                // kind must match the target given to the constructor.
                DorteDorRepositoryImpl.relayToNewsLambda(target as NewsScreenLambda, p0)
            }
            12 -> {
                DorteDorRepositoryImpl.relayToResultHandler(target as OperatorResultHandler, p0)
            }
            13 -> {
                AuthRepositoryImpl.relayToNewsLambda(target as NewsScreenLambda, p0)
            }
            15 -> {
                EsimViewModel.consumeWithActionCallback(target as ActionCallback, p0)
            }
            16 -> {
                OrderContentV2ViewModel.consumeWithActionCallback(target as ActionCallback, p0)
            }
            17 -> {
                ProcessStatusViewModel.consumeWithNewsLambda(target as NewsScreenLambda, p0)
            }
            18 -> {
                OTPViewModel.consumeWithActionCallback(target as ActionCallback, p0)
            }
            19 -> {
                MNPOrderInfoViewModel.consumeWithActionCallback(target as ActionCallback, p0)
            }
            20 -> {
                MNPOtpViewModel.consumeWithActionCallback(target as ActionCallback, p0)
            }
            else -> {
                (target as ActionCallback).invoke(p0)
            }
        }
    }

    /**
     * Kind 4 passes the controller and the target to p0.n and returns that result; other kinds
     * wrap the target task together with a B1_2 built from the sequence number and controller.
     */
    override fun run(p0: MediaSessionImpl, p1: MediaSession.ControllerInfo, next: Int): Any? {
        when (kind) {
            4 -> {
                return p0.n(p1, target as com.google.common.collect.m_2)
            }
            else -> {
                val wrappedPlayer = B1_2(next, p1)
                return MediaSessionStub.P2(p0, p1, next, target as MediaSessionStub.SessionTask<Any?, MediaSessionImpl>, wrappedPlayer)
            }
        }
    }

    /**
     * Unlike CallbackDispatcher.onMessage, encoding and storage are left to putStringList; the
     * reply is still one element holding its result, or the wrapError list when it throws.
     */
    override fun onMessage(p0: Any?, p1: Result2) {
        val target: PreferencesHolder =
            target as PreferencesHolder
        val input = p0 as ArrayList<Object?>
        val key = input[0] as String
        val value = input[1] as List<String>
        var wrapped: MutableList<Any?> = ArrayList<Any?>()
        try {
            wrapped.add(0, target.putStringList(key, value))
        } catch (exception: Throwable) {
            wrapped = Messages.wrapError(exception)
        }
        p1.send(wrapped)
    }

    /**
     * Ignores kind; the refresh goes to the fragment's static handler.
     */
    override fun onRefresh() {
        CSAOrderContentFragmentOld.handleRefresh(target as CSAOrderContentFragmentOld)
    }

    /**
     * RemoteException is declared for Java callers of this task.
     */
    @Throws(RemoteException::class)
    override fun run(controllerCallback: MediaSession.ControllerCb, seq: Int) {
        controllerCallback.f(target as com.google.common.collect.h_2, seq)
    }

    /**
     * The target must be a Kotlin function returning a Boolean; a null or non-Boolean result
     * throws on the cast.
     */
    override fun test(p0: Any): Boolean {
        return (target as (Any?) -> Any?).invoke(p0) as Boolean
    }

    /**
     * Returns the static helper's result for the captured connection unchanged.
     */
    override fun get(): Any? {
       return XMPPTCPConnection.q(target as XMPPTCPConnection)
    }

    /**
     * Delegates to the static helper on GeoLocation with the target and the builder.
     */
    override fun calculateHash(p0: HashCode.Builder) {
        GeoLocation.a(target as GeoLocation,p0)
    }

    /**
     * Reads O from the target on each call, so every listener sees the value current when it is
     * notified.
     */
    override fun invoke(p0: Any) {
        (p0 as PlaybackHost.Listener).onChanged((target as androidx.media3.exoplayer.d_2).O)
    }

}
