@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import app.actions.MnpDispatchAction
import app.di21.KoinStarter
import app.dispatchers.ContextDispatchAction
import app.handlers.ActivityDispatchAction
import localization.Translator
import messenger.root.MessengerFragment
import app.otp.DefaultOtpComponent
import app.reorderable.ActionRowState
import app.simply.bridge.SimplyEngineHost
import dialog.ListDialogFragment
import com.arkivanov.decompose.defaultComponentContext
import io.flutter.plugin.common.MethodChannel
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepositoryImpl
import my.beeline.hub.feature.mnp.MNPActivity
import my.beeline.hub.ui.velviViaServices.categories.otp.SimplyOtpActivity
import my.beeline.hub.ui.velviViaServices.categories.otp.routing.OtpRouting
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoFragment
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseTokenTransformLoaderFragment
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment
import org.koin.android.ext.android.get

/** No-argument callback whose behaviour is selected by [kind], acting on [target]. */
class CaseDispatchAction(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * As with the function variant, kind and target must match or the casts throw.
     */
    override operator fun invoke():Any? {
        return when (kind) {

            0-> {
                (target as () -> Any?).invoke()
                Unit
            }

            1-> {
                // The fragment's component initializer: the Kotlin fragment builds it in its own
                // lazy (bound to the activity's back-press dispatcher), so the branch hands it out.
                val fragment = target as MessengerFragment
                fragment.dependencyProvider.value
            }

            2-> {
                (target as MNPActivity).run {
                    // The delivery flag defaults to false when the intent does not carry it.
                    rootComponentFactory.value.create(
                        defaultComponentContext(),
                        intent.getBooleanExtra(
                            "is_delivery",
                            false,
                        ),
                        pricePlanFactory.value,
                        identificationFactory.value,
                        identificationScreenProvider.value,
                        deliveryFactory.value,
                        activateFactory.value,
                        this,
                    )
                }
            }

            3->{

                with(target as SimplyOtpActivity){
                    val componentContext = defaultComponentContext()
                    val type = otpType.value
                    val translator = get<Translator>()
                    // The close, drop-stack and back callbacks all act on this activity.
                    val closeAction = MnpDispatchAction(2, this)
                    val dropStackAction = ContextDispatchAction(1, this)
                    val backAction = ActivityDispatchAction(1, this)
                    OtpRouting(
                        componentContext,
                        DefaultOtpComponent(type, translator, backAction),
                        closeAction,
                        dropStackAction,
                    )
                }
            }


            4-> {
                (target as ListDialogFragment).run {
                    // The flag is set before dismissing, so this dismissal is not reported.
                    cancelled = true
                    dismiss()
                }
                Unit
            }

            5->(target as KoinStarter).dependencies.source.load()


            // Room's own InvalidationTracker lambda (true unless compatibility mode is on and the
            // database is not open); its members are internal, so the library's body is called.
            6->androidx.room.InvalidationTracker::class.java.getDeclaredMethod("_init_\$lambda\$2", androidx.room.InvalidationTracker::class.java)
                .apply { isAccessible = true }.invoke(null, target) as Boolean

            7->InnoforceRepositoryImpl.initLazyValue(target as InnoforceRepositoryImpl)

            // The channel name must match the one registered on the Dart side, or calls will not
            // connect.
            8->MethodChannel((target as SimplyEngineHost).flutterEngine.dartExecutor.binaryMessenger, "flutter_method_channel")

            // The result is true while an item is being dragged.
            9->(target as ActionRowState).draggingItem.value != null

            10->NumberPurchaseValvoNoFragment.initLazyValue(target as NumberPurchaseValvoNoFragment)

            11->PaymentWebPageFragment.initLazyValue(target as PaymentWebPageFragment)

            12->NumberPurchaseTokenTransformLoaderFragment.initLazyValue(target as NumberPurchaseTokenTransformLoaderFragment)

            // The fragment's component initializer: its Kotlin lazy builds the component in
            // createUserRegisterComponent(), so the branch hands out that component.
            else->(target as UserDataRegisterFragment).createUserRegisterComponent()
        }
    }
}
