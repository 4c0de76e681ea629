/*
 * Adapts one object to several callback interfaces (Rx-style, task, message-channel,
 * player-listener and Sentry ones) and routes each call to the target it wraps. The kind is fixed
 * at construction and, in accept, apply and invoke, chooses which call is made and which type the
 * target is cast to; the other methods ignore it. A kind paired with a target of the wrong type
 * fails with ClassCastException when the callback fires, not at construction. Nothing is kept
 * between calls beyond the two constructor fields.
 */
package app.dispatch

import androidx.media3.session.PlayerInfo
import com.google.android.gms.tasks.Task
import common.ContentQueries
import contacts.ContactPicker
import flowcallbacks.FlowCallback
import io.flutter.plugins.sharedpreferences.Messages
import io.sentry.K0_2
import io.sentry.M_2
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import loadercallbacks.LoaderCallback
import messaging.MessageChannel
import my.beeline.hub.data.repository.velviVia.DorteDorAuthCallback
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import offercallbacks.OfferCallback
import playback.PlaybackController
import androidx.media3.common.util.ListenerSet
import playerimpl.PlayerEngine
import prefsplugin.PreferencesBridge
import rxcreate.CreateSource
import rxfunctions.RxConsumer
import rxfunctions.RxFunction
import rxfunctions.RxPredicate
import rxsources.RxOnSubscribe
import taskcallbacks.TaskCompleteListener
import textutils.TextSplitting

// Routes each callback to the wrapped target; kind selects which call is made.
class SwitchCallbackC(@JvmField val kind: Int, @JvmField val target: Any?) :
    RxConsumer<Any?>, TaskCompleteListener<Any?>, MessageChannel.MessageHandler<Any?>,
    ListenerSet.Event<PlaybackController.Listener>, RxFunction<Any?, Any?>, RxOnSubscribe<Any?>, K0_2,
    RxPredicate<Any?> {

    override fun accept(o: Any?) {
        // Kinds 0, 1 and 6 call the target directly. The listed kinds pass the target and the
        // value to a static helper on the named class. Any unlisted kind, such as 2 or 24, goes to
        // the UserDataMNPViewModel helper, so its target must be a FlowCallback.
        when (kind) {
            0 -> (target as FlowCallback).invoke(o)
            1 -> (target as FlowCallback).invoke(o)
            5 -> OfferRepositoryImpl.invokeOfferCallback(target as OfferCallback, o)
            6 -> (target as OfferCallback).invoke(o)
            10 -> DorteDorRepositoryImpl.invokeOfferCallback(target as OfferCallback, o)
            11 -> DorteDorRepositoryImpl.invokeFlowCallback(target as FlowCallback, o)
            12 -> AccountRepositoryImpl.invokeOfferCallback(target as OfferCallback, o)
            13 -> AuthRepositoryImpl.invokeDorteDorAuthCallback(target as DorteDorAuthCallback, o)
            15 -> FreeNPBiometryViewModel.invokeFlowCallback(target as FlowCallback, o)
            16 -> NumbersViewModel.invokeFlowCallback(target as FlowCallback, o)
            17 -> NumberPurchaseOrderInfoViewModel.invokeFlowCallback(target as FlowCallback, o)
            18 -> OrderContentV2ViewModel.invokeFlowCallback(target as FlowCallback, o)
            21 -> MNPValvoNoViewModel.invokeFlowCallback(target as FlowCallback, o)
            22 -> MNPOrderInfoViewModel.invokeFlowCallback(target as FlowCallback, o)
            23 -> MNPPaymentViewModel.invokeFlowCallback(target as FlowCallback, o)
            else -> UserDataMNPViewModel.invokeFlowCallback(target as FlowCallback, o)
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 25 invokes a FlowCallback. Kinds 26, 27 and every unlisted kind invoke an
        // OfferCallback. Kinds 7, 14 and 20 go through static helpers whose result is returned
        // unchanged.
        return when (kind) {
            7 -> ChangeSimRepositoryImpl.applyFlowCallback(target as FlowCallback, o)
            14 -> NumbersRepositoryImpl.applyFlowCallback(target as FlowCallback, o)
            20 -> CSALoaderViewModel.applyFlowCallback(target as FlowCallback, o)
            25 -> (target as FlowCallback).invoke(o)
            26 -> (target as OfferCallback).invoke(o)
            27 -> (target as OfferCallback).invoke(o)
            else -> (target as OfferCallback).invoke(o)
        }
    }

    override fun subscribe(emitter: CreateSource.Emitter<Any?>) {
        // Emits exactly once, with whatever ContentQueries.load returns for the picker's resolver;
        // no completion or error call is made here.
        val resolver = (target as ContactPicker).contentResolver
        emitter.emit(ContentQueries.load(resolver))
    }

    override fun onMessage(message: Any?, reply: MessageChannel.Reply<Any?>) {
        val bridge = target as PreferencesBridge
        var list = ArrayList<Any?>()
        // The message must be an ArrayList whose first element is the key String. Anything else
        // throws here, before the try, so no reply is sent.
        val key = (message as ArrayList<*>)[0] as String
        try {
            // The boolean returned by commit becomes the only element, at index 0, of the reply
            // list.
            list.add(0, bridge.preferences.edit().remove(key).commit())
        } catch (e: Throwable) {
            list = Messages.a(e)
        }
        // Reached after both the success path and the catch path, so a key that fails inside the
        // try still gets one reply.
        reply.reply(list)
    }

    /**
     * Kind 4 reads z from a PlayerInfo target; every other kind reads the engine's current state.
     */
    override fun invoke(listener: PlaybackController.Listener) {
        when (kind) {
            4 -> listener.onSessionValueChanged((target as PlayerInfo).z)
            else -> listener.onStateValueChanged((target as PlayerEngine).playbackInfo.state)
        }
    }

    override fun j(scope: M_2) {
        val capture = target as io.sentry.android.replay.capture.u_2
        scope.m(capture.d())
        val screen = scope.a()
        // A null screen gives a null name instead of being passed to the splitting helper.
        val screenName = if (screen != null) TextSplitting.afterLastDelimiter('.', screen, screen) else null
        val property = io.sentry.android.replay.capture.a_2.q[2]
        capture.l.d(property, capture, screenName)
    }

    /**
     * The task's outcome is ignored: on any completion the scheduled future is cancelled, without
     * interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Delegates to the loader view model's static helper; the kind is not consulted.
     */
    override fun test(o: Any?): Boolean {
        return NumberPurchaseLoaderViewModel.testLoaderCallback(target as LoaderCallback, o)
    }
}
