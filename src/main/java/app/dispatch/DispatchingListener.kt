/*
 * Adapts one object to RxJava, media3, Flutter channel and equality-comparator interfaces,
 * choosing per call what to do with the incoming value. `mapValue`, `accept` and `compare` switch
 * on `kind`; in most branches they cast `target` and pass it together with the value to a static
 * helper or call it directly as a function. The other methods ignore `kind` and rely only on the
 * type of `target`. A `kind` that doesn't match its `target` type fails with a ClassCastException
 * when the branch runs.
 */
package app.dispatch

import androidx.media3.session.PlayerInfo
import androidx.media3.session.PlayerWrapper
import androidx.media3.session.MediaControllerImplLegacy
import app.binding3.ClickHandler
import app.lambda.SwitchFunction1
import shop.ContentBuilder
import customtabs.TabsClient
import futures.AsyncFunction
import io.flutter.plugins.urllauncher.Messages
import java.util.ArrayList
import java.util.Collections
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import mapping.SourceMapper
import media.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import messaging.MessageChannel
import messaging.MessageReply
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorTransportMapper
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.data.repository.otp.OTPRepositoryImpl
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.util.EqualsUtil
import org.jivesoftware.smack.util.Pair
import pending.PendingResult
import reactive.ValueFunction
import schedulers.IoScheduler
import servicepayment.ServicePaymentVM
import streams.StreamSource

/** Shared listener whose behaviour is chosen by [kind]; [target] is the wrapped object. */
class DispatchingListener(
    val kind: Int,
    val target: Any
) : io.reactivex.functions.Consumer<Any?>, ValueFunction, AsyncFunction, MessageChannel.MessageHandler,
    ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>,
    Consumer<Any?>,
    EqualsUtil.EqualsComperator<Any?> {

    /**
     * Kind 1 changes the view model's state before returning its request, so it has side effects
     * even if the result is never subscribed.
     */
    override fun mapValue(accountNumber: Any?): Any {
        return when (kind) {
            1 -> {
                val query = accountNumber as String
                val serviceVM = target as ServicePaymentVM
                serviceVM.isAvailable.set(true)
                serviceVM.lastPhone = query
                val paymentUseCase = serviceVM.api
                val selectedIndex = serviceVM.selectedIndex
                // The selected index is sent as the amount string, e.g. index 3 becomes "3".
                val paymentAmount = selectedIndex.toString()
                val preferences = serviceVM.preferences
                val phoneNumber = preferences.getPhoneNumber()
                val appLanguage = preferences.getAppLanguage()
                // The commission request runs on the IO scheduler once subscribed; the phone and
                // language come from preferences read at call time.
                paymentUseCase.getCalculatedCommission(paymentAmount, query, phoneNumber, serviceVM.clientId, appLanguage)
                    .subscribeOn(IoScheduler.scheduler)
            }
            // Kinds 7 to 14 pass `target` as the first argument and the value as the second to the
            // matching static mapper; kinds 11 and 12 are not handled here and fall through to the
            // default.
            7 -> ChangeSimAuthorizedRepositoryImpl.mapMakePaymentResult(target as SwitchFunction1, accountNumber)
            8 -> ChangeSimRepositoryImpl.mapChangeSimResult(target as PricePlanPaymentHolder, accountNumber)
            9 -> MnpRepositoryImpl.invokeTransformToken(target as PricePlanPaymentHolder, accountNumber)
            10 -> OTPRepositoryImpl.invokeNonBeelineAuthLoginMapper(target as SwitchFunction1, accountNumber)
            13 -> NumbersRepositoryImpl.mapNumbersResponse(target as SwitchFunction1, accountNumber)
            14 -> NumbersViewModel.invokePagedNumbersMapper(target as SwitchFunction1, accountNumber)
            // Kind 18 maps with a SourceMapper. Every kind not listed above invokes `target` as a
            // SwitchFunction1, and the result must be a StreamSource.
            18 -> (target as SourceMapper).invoke(accountNumber) as StreamSource
            else -> (target as SwitchFunction1).invoke(accountNumber) as StreamSource
        }
    }

    /**
     * Called with the flags gathered for one round of events; they are wrapped into a single
     * Events object so each listener gets one onEvents call.
     */
    override fun invoke(methodCall: Any?, flags: FlagSet) {
        val listener = methodCall as Player.Listener
        listener.onEvents(Player.Events(flags))
    }

    /**
     * Kind 0 and any kind not listed below both invoke `target` directly, so adding a case changes
     * behaviour only for that number.
     */
    override fun accept(status: Any?) {
        when (kind) {
            0 -> (target as SwitchFunction1).invoke(status)
            // Here the roles swap: the incoming value is the PlayerWrapper and `target` is the
            // metadata it receives.
            6 -> (status as PlayerWrapper).e0(target as MediaMetadata)
            11 -> DorteDorRepositoryImpl.payOnayTransportRelay2(target as DorteDorTransportMapper, status)
            12 -> DorteDorRepositoryImpl.getFavoriteServiceArgumentsRelay3(target as ContentBuilder, status)
            15 -> PaymentSmartSimViewModel.acceptWebPageLoading(target as SwitchFunction1, status)
            16 -> MNPDeliveryTypesViewModel.invokeSaveLoadingSubscriber(target as SwitchFunction1, status)
            17 -> {
                val consumer = target as ClickHandler
                UserDataMNPViewModel.consumeConfirmUserData(consumer, status)
            }
            else -> (target as SwitchFunction1).invoke(status)
        }
    }

    /**
     * `target` must be a PlayerInfo; its `B` field is what each listener receives.
     */
    override fun invoke(methodCall: Any?) {
        methodCall as Player.Listener
        methodCall.onFieldChanged((target as PlayerInfo).B)
    }

    /**
     * Ignores the message contents. The reply is `[true]` if a package is found for the empty list
     * with `false`, `[false]` if the lookup returns null, or the error list if it throws.
     */
    override fun onMessage(methodCall: Any?, reply: MessageReply) {
        val launcher = target as io.flutter.plugins.urllauncher.a_2
        var replyList: ArrayList<Any?>
        try {
            val emptyList = Collections.EMPTY_LIST
            replyList = ArrayList()
            replyList.add(0, TabsClient.findPackageName(launcher.a, emptyList, false) != null)
        } catch (error: Throwable) {
            replyList = Messages.a(error)
        }
        reply.reply(replyList)
    }

    /**
     * Kind 21 compares Message.Body values and every other kind compares Pair values, with
     * `target` as the left side; `rhs` may be null.
     */
    override fun compare(lhs: EqualsUtil.Builder, rhs: Any?) {
        when (kind) {
            21 -> Message.Body.b(target as Message.Body, lhs, rhs as Message.Body?)
            else -> Pair.a(target as Pair, lhs, rhs as Pair?)
        }
    }

    /**
     * Ignores both the argument and `kind`; `target` must be the camera view type whose `d`
     * provides the PendingResult.
     */
    override fun apply(t: Any?): PendingResult {
        val cameraController = (target as androidx.camera.view.a_2).d
        return cameraController.g()
    }
}
