/*
 * Casts ownerClass to the type tied to arity and runs one action on it, returning Unit or the
 * action's result. Several branches yield values: Koin parameters holding an activity's
 * lifecycleScope, a date-range picker, a FavoriteTopActions read from the intent's "ARGS" extra,
 * navigation arguments, or a device id. The caller must pair each arity with a matching
 * ownerClass, since the casts are checked only when invoke runs.
 */
package app.callbacks2

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.bridge.QrPaymentViewModel
import app.device3.FallbackResolver
import app.elmetix.FixedOrderIntervalHandler
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import dialog.ListDialogFragment
import feature.components.ProfileComponent
import my.beeline.hub.feature.elmetix.DefaultObbeFenComponent
import my.beeline.hub.identification.selfservice.register.UserRegisterFragment
import my.beeline.hub.ui.services.ServicesActivity
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.FavoriteTopActions
import my.beeline.hub.ui.showcase.feature.elroVex.ui.settings.SettingsServicesActivity
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld
import my.beeline.hub.menu.chat.ui.notifications.NotificationsViewModel
import qrpayment.QrPayment

// Runs one of several callbacks, chosen by [arity], on [ownerClass].
class ActionRunner(val arity: Int, val ownerClass: Any) : kotlin.jvm.functions.Function0<Any> {
    /**
     * Any arity outside 0 to 11 falls to the last branch, so an unexpected value casts ownerClass
     * to a Fragment and throws ClassCastException if it is anything else.
     */
    override fun invoke(): Any {
        when (this.arity) {
            0 -> {
                (this.ownerClass as UserRegisterFragment).openPublicOffer()
                return Unit
            }
            // The branch returns whatever postValue returns, after wrapping INVALID_SMSBUS_QR in
            // an Event.
            1 -> return (this.ownerClass as QrPaymentViewModel).billViewEvent2.postValue(Event(TransferResult.INVALID_SMSBUS_QR))
            2 -> {
                // parametersOf wraps the activity's lifecycleScope in a Koin ParametersHolder, so
                // a definition can receive that scope as an injected parameter.
                return org.koin.core.parameter.parametersOf((this.ownerClass as ServicesActivity).lifecycleScope)
            }
            3 -> {
                (this.ownerClass as ProfileComponent).onDocumentsClick()
                return Unit
            }
            4 -> {
                // The returned view model is not passed back; this branch yields Unit.
                QrPayment.getQrPaymentViewModel(this.ownerClass as Context)
                return Unit
            }
            5 -> {
                // The handler takes the picker's result for this component (R8's function reference
                // to its onDatePickerOutput).
                return ((this.ownerClass as DefaultObbeFenComponent)).dateRangePickerFactory.create(
                    (this.ownerClass as DefaultObbeFenComponent),
                    FixedOrderIntervalHandler((this.ownerClass as DefaultObbeFenComponent)))
            }
            6 -> return (this.ownerClass as ListDialogFragment).dismiss()
            7 -> {
                var intent =  ((this.ownerClass as SettingsServicesActivity)).getIntent()
                // The generic getParcelableExtra read is unchecked. A missing extra reaches the
                // exception below. An extra of another Parcelable type fails the cast on return.
                var parcelableExtra  = (intent).getParcelableExtra<Parcelable>("ARGS")
                if (parcelableExtra != null) {
                    return parcelableExtra as FavoriteTopActions
                }
                throw IllegalArgumentException("Required value was null.".toString())
            }

            8 -> return (this.ownerClass as DeliveryInfoFragmentOld).navArguments
            9 -> {
                z5.d_2.a(this.ownerClass as q5.x_2)
                return Unit
            }
            10 -> {
                (this.ownerClass as NotificationsViewModel).onBackPressedAction()
                return Unit
            }
            11 -> {
                // The id from installationStore is preferred. Only when it is null is prefsStore's
                // id returned, as it comes.
                return (this.ownerClass as FallbackResolver).installationStore.getDeviceId() ?: (this.ownerClass as FallbackResolver).prefsStore.getDeviceId()
            }
            else -> return (this.ownerClass as androidx.fragment.app.Fragment).requireActivity().onBackPressed()
        }
    }
}
