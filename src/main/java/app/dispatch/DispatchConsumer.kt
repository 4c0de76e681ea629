/*
 * Adapts one object to several callback interfaces: the constructor's kind picks the call each
 * interface method makes, and target is the object that is cast and forwarded to. The consumer and
 * mapper methods route either to a DispatchFunction or to static helpers on repositories and view
 * models, which receive the target together with the incoming value. The listener, remote-session
 * task, scope callback and hash calculator each read from the target in one fixed way. Every
 * branch casts target, so a kind paired with the wrong target type fails with ClassCastException
 * on its first call, not at construction.
 */
package app.dispatch

import android.os.RemoteException
import androidx.media3.session.PlayerInfo
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaControllerImplBase
import androidx.media3.session.MediaControllerImplLegacy
import app.beeline.bridge.SwitchingFunction
import app.callbacks7.CallbackDispatcher
import androidx.media3.common.util.ListenerSet
import mapping.FavoritesDebtMapper
import app.orderparams.OrderParamsHandler
import app.playback.PlaybackPlayer
import app.reflect.Reflection
import verification.resolve.ResultSource
import io.reactivex.functions.Consumer
import app.streams.ValueMapper
import app.transform.Transformer
import app.values.MappedValue
import io.sentry.K0_2
import io.sentry.M_2
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.data.repository.otp.OTPRepositoryImpl
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.util.HashCode

/**
 * Callback adapter for several interfaces; [kind] selects the behaviour and [target] the object it forwards to.
 */
class DispatchConsumer(
    val kind: Int,
    val target: Any?,
) : Consumer<Any?>,
    Transformer<Any?, Any?>,
    ListenerSet.Event<Any?>,
    MediaControllerImplBase.RemoteSessionTask,
    K0_2,
    ValueMapper<Any?, Any?>,
    HashCode.Calculator {

    /**
     * Kind 0 and any unlisted kind both invoke the target DispatchFunction directly. The listed
     * kinds pass target and value to a static handler, so for kinds 5, 13, 14 and 15 the
     * DispatchFunction is handed to that handler rather than called here.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0 -> (target as DispatchFunction).invoke(p1)
            5 -> ChangeSimRepositoryImpl.invokeChangeSimCallback(target as DispatchFunction, p1)
            8 -> DorteDorRepositoryImpl.notifyDebtMapper(target as FavoritesDebtMapper, p1)
            9 -> DorteDorRepositoryImpl.notifyOrderParamsHandler(target as OrderParamsHandler, p1)
            10 -> AccountRepositoryImpl.dispatchAccountResult(target as SwitchingFunction, p1)
            12 -> FreeNPBiometryViewModel.onBiometryResult(target as CallbackDispatcher, p1)
            13 -> PaymentSmartSimViewModel.onPaymentUpdate(target as DispatchFunction, p1)
            14 -> UserContactViewModel.onContactUpdate(target as DispatchFunction, p1)
            15 -> MNPDeliveryTypesViewModel.onDeliveryTypesUpdate(target as DispatchFunction, p1)
            16 -> UserDataMNPViewModel.onUserDataUpdate(target as SwitchingFunction, p1)
            else -> (target as DispatchFunction).invoke(p1)
        }
    }

    /**
     * Each listener in the set receives one event taken from target. Kind 2 reads from a
     * PlayerInfo, and every other kind reads from the legacy ControllerInfo. A listener that is
     * not a PlaybackPlayer.Listener makes the cast throw.
     */
    override fun invoke(p1: Any?) {
        val listener = p1 as PlaybackPlayer.Listener
        when (kind) {
            2 -> listener.onStateChanged((target as PlayerInfo).E)
            else -> listener.onPropertyChanged((target as MediaControllerImplLegacy.ControllerInfo).a.v)
        }
    }

    /**
     * Target must be an o_2. The value its d() returns is passed to the scope's m.
     */
    override fun j(scope: M_2) {
        val capture: io.sentry.android.replay.capture.a_2 = target as io.sentry.android.replay.capture.o_2
        scope.m(capture.d())
    }

    /**
     * A RemoteException from the session call propagates to whoever runs this task. Target must be
     * the MediaControllerImplBase whose field c is sent along with the index.
     */
    @Throws(RemoteException::class)
    override fun run(
        controller: IMediaSession,
        index: Int
    ) = controller.N0(
        (target as MediaControllerImplBase).c,
        index
    )

    /**
     * Kind 17 and unlisted kinds take the same path and cast the function's result to
     * ResultSource, so a function that returns another type fails here. Kind 1 instead expects a
     * MappedValue from Reflection.
     */
    override fun apply(p: Any?): Any? = when (kind) {
        1 -> (target as Reflection).invoke(p) as MappedValue
        7 -> OTPRepositoryImpl.mapOtpResponse(target as DispatchFunction, p)
        11 -> NumbersRepositoryImpl.mapNumbersResponse(target as DispatchFunction, p)
        17 -> (target as DispatchFunction).invoke(p) as ResultSource
        else -> (target as DispatchFunction).invoke(p) as ResultSource
    }

    /**
     * The hash contribution comes wholly from the target subject; this object adds nothing of its
     * own to the builder.
     */
    override fun calculateHash(builder: HashCode.Builder) = Message.Subject.a(target as Message.Subject, builder)
}
