package app.dispatch

import androidx.media3.session.MediaSession
import app.b2bdetails.B2BDetailsHandler
import app.callbacks2.DispatchingCallback
import app.di13.ModuleDefinitions
import weldetec.changepassword.ConfiguredLambda
import game.ui.flip.MainGameFragment
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import io.reactivex.CompletableSource
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import com.google.common.collect.ImmutableList
import com.google.firebase.perf.config.RemoteConfigManager
import my.beeline.hub.data.repository.b2b.details.B2BDetailsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.core.auth.AuthRepositoryImpl
import my.beeline.hub.game.ui.custom.EasyFlipView
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.registration.RegistrationFormViewModel

/**
 * Callback adapter for several interfaces; [kind] selects the behaviour and [target] the object it forwards to.
 */
class DispatchCallback(
    val kind: Int,
    val target: Any?,
) : Consumer<Any?>,
    Function<Any?, Any?>,
    OnSuccessListener<Any?>,
    ListenerSet.Event<Any?>,
    EasyFlipView.OnFlipListener,
    Predicate<Any?> {

    /**
     * Unlisted kinds fall into the registration branch, so a DispatchingCallback target is needed
     * for any kind not named here.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0 -> (target as ActivateViewModel).invoke(p1)
            2 -> (target as ConfiguredLambda).invoke(p1)
            3 -> B2BDetailsRepositoryImpl.deliverDetails(target as B2BDetailsHandler, p1)
            8 -> (target as DispatchingCallback).invoke(p1)
            9 -> (target as DispatchingCallback).invoke(p1)
            10 -> (target as ConfiguredLambda).invoke(p1)
            14 -> DorteDorRepositoryImpl.notifyConfiguredLambda(target as ConfiguredLambda, p1)
            15 -> DorteDorRepositoryImpl.notifyDispatchingCallback(target as DispatchingCallback, p1)
            16 -> AuthRepositoryImpl.deliverAuthResult(target as ConfiguredLambda, p1)
            18 -> DeliveryInfoNumberPurchaseViewModel.onDeliveryInfo(target as DispatchingCallback, p1)
            20 -> OrderContentV2ViewModel.onOrderContent(target as ConfiguredLambda, p1)
            21 -> PricePlanConstructorViewModel.onConstructorUpdate(target as ConfiguredLambda, p1)
            24 -> ChangeSimViewModel.onChangeSimUpdate(target as DispatchingCallback, p1)
            25 -> MNPFacePhotoViewModel.onFacePhotoResult(target as DispatchingCallback, p1)
            27 -> MNPOrderInfoViewModel.onOrderInfo(target as DispatchingCallback, p1)
            28 -> MNPPaymentViewModel.onPaymentUpdate(target as DispatchingCallback, p1)
            else -> RegistrationFormViewModel.onRegistrationUpdate(target as DispatchingCallback, p1)
        }
    }

    /**
     * Wraps the single PlaybackItem in a one-element list before passing it to the receiver; index
     * is not used.
     */
    fun run(
        receiver: Any,
        info: MediaSession.ControllerInfo,
        index: Int
    ): Any? = Class.forName("androidx.media3.session.MediaSessionImpl")
        // media3's MediaSessionStub.SessionTask and MediaSessionImpl are package-private: reached by reflection.
        .getDeclaredMethod("onAddMediaItemsOnHandler", MediaSession.ControllerInfo::class.java, List::class.java)
        .apply { isAccessible = true }.invoke(receiver, info, ImmutableList.of(target as MediaItem))

    /**
     * The flip listener only refreshes the game, whatever the flip state is.
     */
    override fun reload() {
        (target as MainGameFragment).viewModel.refresh()
    }

    /**
     * Kinds not listed here use the document-scan mapping, which requires a DispatchingCallback
     * target.
     */
    override fun apply(p: Any): Any? = when (kind) {
        1 -> (target as DispatchingCallback).invoke(p) as CompletableSource
        11 -> ChangeSimAuthorizedRepositoryImpl.mapChangeSimResponse(target as DispatchingCallback, p)
        12 -> MnpRepositoryImpl.mapMnpResponse(target as DispatchingCallback, p)
        17 -> NumbersRepositoryImpl.transformNumbersResponse(target as DispatchingCallback, p)
        19 -> EsimViewModel.mapEsimResponse(target as DispatchingCallback, p)
        22 -> NumberPurchaseLoaderViewModel.mapPurchaseResponse(target as ModuleDefinitions, p)
        else -> CSValvoNoViewModel.mapValvoNoResponse(target as DispatchingCallback, p)
    }

    /**
     * This listener path ignores kind and always reports a setting change.
     */
    override fun invoke(p1: Any) {
        // media3's ControllerInfo and PlayerInfo are package-private: their fields are read by reflection.
        val info = target!!.javaClass.getDeclaredField("playerInfo").apply { isAccessible = true }.get(target)!!
        (p1 as Player.Listener).onPlaybackParametersChanged(
            info.javaClass.getDeclaredField("playbackParameters").apply { isAccessible = true }.get(info) as PlaybackParameters
        )
    }

    /**
     * The predicate ignores kind and always delegates to the loader-state match.
     */
    override fun test(p1: Any): Boolean = MNPLoaderViewModel.matchesLoaderState(target as ModuleDefinitions, p1)

    /**
     * A null Boolean is passed through unchanged for the manager to handle.
     */
    override fun onSuccess(p1: Any?) {
        (target as RemoteConfigManager).onFetchAndActivateSuccess(p1 as Boolean?)
    }
}
