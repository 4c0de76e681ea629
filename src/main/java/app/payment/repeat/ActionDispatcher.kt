/*
 * One class implements RxJava's Consumer, a message channel handler, a listener-set event, a
 * session task, a value function, a toolbar menu listener and an equality comparator, so a single
 * object can serve as any of these small callbacks. The constructor's kind and target fix its
 * behaviour. Only accept, apply and invoke branch on kind. Every other method always casts target
 * to one fixed type. A kind paired with the wrong target is not caught when the object is built:
 * it fails with a ClassCastException when the callback first runs.
 */
package app.payment.repeat

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.media3.session.PlayerInfo
import androidx.media3.session.MediaSessionLegacyStub
import androidx.media3.session.MediaSession
import io.reactivex.functions.Consumer
import app.functions.ValueFunction
import androidx.media3.common.util.ListenerSet
import app.messaging.MessageChannel
import app.messaging.Reply
import app.payresult.PayResultHandler
import app.player.PlayerEvents
import app.player.PlayerSnapshot
import app.preferences.PreferencesApi
import newsfeed.StateHolder
import app.streams.StreamSource
import io.flutter.plugins.sharedpreferences.Messages
import io.sentry.Z_2
import io.sentry.a0_2
import java.io.IOException
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthResultHandler
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.BaseValvoNoFragment
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import org.jivesoftware.smack.roster.RosterEntry
import org.jivesoftware.smack.util.EqualsUtil

// The kind selects which of the wrapped callbacks the target is forwarded to.
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val kind: Int, val target: Any?) : Consumer<Any?>, MessageChannel.Handler,
    ListenerSet.Event<Any?>, MediaSessionLegacyStub.SessionTask, ValueFunction, Z_2.b_2, Toolbar.OnMenuItemClickListener,
    EqualsUtil.EqualsComperator<Any?> {

    /**
     * Kinds 0, 5 and 7 call target directly as a one-argument function. Each other listed kind
     * hands target and value to a static deliverResult or deliverStatus helper, with target cast
     * to what that helper takes, such as PayResultHandler for kind 10. Any unlisted kind, for
     * example 1, 3 or 22, falls through to MNPOrderInfoViewModel.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(value)
            4 -> OfferRepositoryImpl.deliverResult(target as (Any?) -> Any?, value)
            5 -> (target as (Any?) -> Any?).invoke(value)
            7 -> (target as (Any?) -> Any?).invoke(value)
            9 -> DorteDorRepositoryImpl.deliverResult(target as (Any?) -> Any?, value)
            10 -> DorteDorRepositoryImpl.deliverStatus(target as PayResultHandler, value)
            11 -> AccountRepositoryImpl.deliverResult(target as (Any?) -> Any?, value)
            12 -> AuthRepositoryImpl.deliverResult(target as AuthResultHandler, value)
            15 -> EsimViewModel.deliverResult(target as StateHolder, value)
            16 -> FreeNPBiometryViewModel.deliverResult(target as (Any?) -> Any?, value)
            17 -> NumbersViewModel.deliverResult(target as (Any?) -> Any?, value)
            18 -> NumberPurchaseOrderInfoViewModel.deliverResult(target as (Any?) -> Any?, value)
            19 -> OrderContentV2ViewModel.deliverResult(target as (Any?) -> Any?, value)
            20 -> NumberPurchaseLoaderViewModel.deliverResult(target as (Any?) -> Any?, value)
            21 -> MNPValvoNoViewModel.deliverResult(target as (Any?) -> Any?, value)
            else -> MNPOrderInfoViewModel.deliverResult(target as (Any?) -> Any?, value)
        }
    }

    /**
     * Kinds 6 and 13 go through a mapResult helper. Any other kind, 23 included, calls target and
     * casts its return to StreamSource, so a function returning anything else throws a
     * ClassCastException here.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        6 -> ChangeSimRepositoryImpl.mapResult(target as (Any?) -> Any?, value)
        13 -> NumbersRepositoryImpl.mapResult(target as (Any?) -> Any?, value)
        23 -> (target as (Any?) -> Any?).invoke(value) as StreamSource
        else -> (target as (Any?) -> Any?).invoke(value) as StreamSource
    }

    @Throws(IOException::class)
    override fun c(): Any? = (target as a0_2).a.w0()

    /**
     * Both this object's target and the other value must be RosterEntry instances, or the cast
     * throws before any comparison happens.
     */
    override fun compare(builder: EqualsUtil.Builder, other: Any?) {
        RosterEntry.b(target as RosterEntry, builder, other as RosterEntry)
    }

    /**
     * The message must be a list that holds a String key at index 0 and a String value at index 1.
     */
    override fun onMessage(message: Any?, reply: Reply) {
        val api = target as PreferencesApi
        var result = ArrayList<Any?>()
        // These casts and index reads sit outside the try, so a malformed message throws here, and
        // no reply is sent.
        val args = message as ArrayList<*>
        val key = args[0] as String
        val value = args[1] as String
        try {
            // Any Throwable from putString replaces the result list with the wrapped error, so the
            // caller gets an error reply rather than an exception.
            result.add(0, api.putString(key, value))
        } catch (e: Throwable) {
            result = Messages.wrapError(e)
        }
        // Exactly one reply is sent for a well-formed message, whether it succeeded or failed.
        reply.reply(result)
    }

    /**
     * The controller info is ignored. Target must be the MediaSessionLegacyStub.
     */
    override fun run(info: MediaSession.ControllerInfo) {
        (target as MediaSessionLegacyStub).g.t.E0()
    }

    /**
     * Kind 2 forwards PlayerInfo.y through onValueChanged. Any other kind reads the target as a
     * PlayerSnapshot and sends the same flag to onFlagChanged first, then to onFlagUpdated.
     */
    override fun invoke(listener: Any?) {
        val playerListener = listener as PlayerEvents.Listener
        when (kind) {
            2 -> playerListener.onValueChanged((target as PlayerInfo).y)
            else -> {
                val snapshot = target as PlayerSnapshot
                playerListener.onFlagChanged(snapshot.flag)
                playerListener.onFlagUpdated(snapshot.flag)
            }
        }
    }

    /**
     * The helper's Boolean answers the Toolbar contract, where true means the click was consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        BaseValvoNoFragment.onToolbarMenuItemClick(target as BaseValvoNoFragment, item)
}
