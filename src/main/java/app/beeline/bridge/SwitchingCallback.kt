/*
 * Implements many single-method callback interfaces in one class, so one object can serve as an Rx
 * consumer, function or predicate, a message handler, a future resolver, a media session task and
 * more. Each interface method casts target to the type its caller expects, and apply and accept
 * also branch on kind to pick a static handler. A kind that does not match its target fails with
 * ClassCastException at the cast, not when the object is built.
 */
package app.beeline.bridge

import app.callbacks5.ActionFunction
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.MediaSession
import androidx.media3.session.PlayerInfo
import androidx.media3.session.MediaSessionLegacyStub
import app.di.modules.ModuleInitializer
import shop.ContentBuilder
import callbacks.StateCallback
import camera.ScreenFlashCallback
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.flutter.plugins.urllauncher.Messages
import listeners.ListenerList
import mapping.FavoritesDebtMapper
import messaging.MessageChannel
import messaging.Reply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.data.repository.core.order.OrderRepositoryImpl
import my.beeline.hub.data.repository.core.settings.SettingsRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.face.CSAFacePhotoViewModel
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentViewModel
import my.beeline.selfservice.ui.face.SelfServiceIdentificationBiometryViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.jivesoftware.smack.util.HashCode
import org.jivesoftware.smack.util.Pair
import app.analytics7.PlaybackEvents
import predicates.PredicateTarget
import reactive.AsyncSource
import services.ServiceFunction
import java.util.concurrent.atomic.AtomicReference

// Shared callback object; kind selects which handler the call is routed to.
class SwitchingCallback(
    val kind: Int,
    val target: Any
) :
    Consumer<Any?>,
    MessageChannel.MessageHandler<Any?>,
    ListenerList.Event<Any?>,
    MediaSessionLegacyStub.SessionTask,
    Function<Any?, Any?>,
    Predicate<Any?>,
    HashCode.Calculator,
    CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Kinds 6, 10, 18, 21 and 23 are matched explicitly; every other kind falls to the else
     * branch, which needs a ContentBuilder target.
     */
    override fun apply(p: Any?): Any {
        when (kind) {
            6 -> return ChangeSimRepositoryImpl.mapChangeSimResult(target as StateCallback, p)
            10 -> return NumbersRepositoryImpl.mapNumbersResult(target as StateCallback, p)
            18 -> return MNPLoaderViewModel.mapLoaderResult(target as ActionFunction, p)
            21 -> return MNPPaymentViewModel.mapPaymentResult(target as ModuleInitializer, p)
            // The cast of the returned value fails unless ServiceFunction yields an ArrayList.
            23 -> return (target as ServiceFunction).invoke(p) as ArrayList<*>
            else -> return (target as ContentBuilder).invoke(p) as AsyncSource<*>
        }
    }

    /**
     * Kinds 4, 5, 7 to 9, 11 to 17, 19 and 20 are routed explicitly. Any other kind, including the
     * ones apply uses, ends in the else branch with a StateCallback target.
     */
    override fun accept(p: Any?) {
        when (kind) {
            4 -> OrderRepositoryImpl.createOrderLoadingAccept(target as FavoritesDebtMapper, p)
            5 -> SettingsRepositoryImpl.invokeGetSettingsSuccessConsumer(target as ContentBuilder, p)
            7 -> IdentificationRepositoryImpl.invokeVerifyFaceV2TransactionCallback(target as ContentBuilder, p)
            8 -> DorteDorRepositoryImpl.renameFavoriteServiceRelay2(target as FavoritesDebtMapper, p)
            9 -> AuthRepositoryImpl.acceptAuthResult(target as ContentBuilder, p)
            11 -> FreeNPBiometryViewModel.acceptBiometryResult(target as StateCallback, p)
            12 -> PaymentViewModel.consumePaymentStatusDone(target as PredicateTarget, p)
            13 -> PricePlanConstructorViewModel.acceptPricePlanResult(target as ContentBuilder, p)
            14 -> CSEsimViewModel.acceptEsimResult(target as StateCallback, p)
            15 -> CSAFacePhotoViewModel.acceptFacePhotoResult(target as StateCallback, p)
            16 -> CSAPaymentViewModel.acceptPaymentResult(target as StateCallback, p)
            17 -> SelfServiceIdentificationBiometryViewModel.acceptIdentificationResult(target as StateCallback, p)
            19 -> MNPOrderInfoViewModel.acceptOrderInfoResult(target as StateCallback, p)
            20 -> MNPOrderContentV2ViewModel.acceptOrderContentResult(target as StateCallback, p)
            else -> UserDataMNPViewModel.acceptUserDataResult(target as StateCallback, p)
        }
    }

    /**
     * Expects a list of four entries in this order: a URL string, a Boolean and two option
     * objects, any of which may be null.
     */
    override fun handleRequest(p: Any?, reply: Reply<Any?>) {
        val launcher = target as io.flutter.plugins.urllauncher.a_2
        var result = ArrayList<Any?>()
        // These casts and index reads sit outside the try, so an input that is shorter than four
        // entries or has the wrong types throws out of this method before any reply is sent.
        val input = p as ArrayList<*>
        val url = input[0] as String?
        val flag = input[1] as Boolean?
        val webViewOptions = input[2] as Messages.c_2?
        val browserOptions = input[3] as Messages.a_2?
        try {
            // On success the reply list holds the single result at index 0.
            result.add(0, launcher.c(url, flag, webViewOptions, browserOptions))
        } catch (err: Throwable) {
            // On failure the whole list is replaced by the one Messages.a builds from the error,
            // so the caller never receives a partly filled list.
            result = Messages.a(err)
        }
        // Once the input is read, exactly one reply is sent, whether the call returned or threw.
        reply.reply(result)
    }

    /**
     * Wraps the completer in a ScreenFlashCallback and stores it in the target AtomicReference,
     * replacing any earlier callback held there.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val callback = ScreenFlashCallback(completer)
        (target as AtomicReference<Any?>).set(callback)
        // CallbackToFutureAdapter uses this return value only as a label in the future's toString.
        return "OnScreenFlashUiApplied"
    }

    override fun run(controller: MediaSession.ControllerInfo) {
        val player = (target as MediaSessionLegacyStub).g.t
        // The controller argument is ignored; a null player or a false g(1) result leaves the
        // player unpaused.
        if (player != null && player.g(1)) {
            player.pause()
        }
    }

    /**
     * The listener receives the A field of the target PlayerInfo.
     */
    override fun invoke(p: Any?) {
        (p as PlaybackEvents.Listener).onStateChanged((target as PlayerInfo).A)
    }

    override fun calculateHash(builder: HashCode.Builder) {
        Pair.b(target as Pair<*, *>, builder)
    }

    /**
     * The value from PredicateTarget must be a Boolean; anything else throws ClassCastException.
     */
    override fun test(p0: Any?): Boolean {
        return (target as PredicateTarget).invoke(p0) as Boolean
    }
}
