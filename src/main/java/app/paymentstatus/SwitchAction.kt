/*
 * Each case_ casts value to one expected type, so a value of another type throws
 * ClassCastException. Cases return a result when the caller needs one: the activity's Args, the
 * biometry start link, view-model parameters or the notification args. The other cases act only
 * for their side effect and return Unit. This covers dismissing, enabling a back callback,
 * resending an SMS code and setting a boolean state to true in the else branch.
 */
package app.paymentstatus

import accountdialog.AccountsDialogBottomSheet
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth4.SmsConfirmViewModel
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.FlyMessenger
import com.arkivanov.decompose.defaultComponentContext
import app.talrovo.TalroVoAlarmDialog
import com.talvotra.model.Message
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import obtetec.screens.StateBackPressedCallback
import my.beeline.hub.feature.b2broaming.ui.B2BRoamingActivity
import my.beeline.hub.menu.chat.ui.notifications.NotificationsFragmentArgs
import my.beeline.hub.payment.status.PaymentStatusActivity
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment
import my.beeline.selfservice.ui.buynumber.qrscanner.QRScannerFragment
import my.beeline.selfservice.ui.mnp.deliverystatus.MNPDeliveryStatusFragment
import my.beeline.hub.menu.chat.ui.notifications.NotificationsFragment

// Runs one of several small actions on [value], selected by [case_].
class SwitchAction(
    val case_: Int,
    val value: Any?,
) : Function0<Any?> {

    /**
     * The when is an expression, so each branch's last value is what invoke returns.
     */
    override fun invoke(): Any? = when (case_) {
        0 -> {
            // From API 33 the typed getParcelableExtra is used, and older versions cast the
            // untyped result instead. Either way, missing Args throws.
            val activity = value as PaymentStatusActivity
            (if (Build.VERSION.SDK_INT >= 33) activity.intent.getParcelableExtra(
                "args", PaymentStatusActivity.Args::class.java
            ) else (activity.intent.getParcelableExtra<Parcelable>("args") as? PaymentStatusActivity.Args))
                ?: throw IllegalArgumentException("Args must not be null")
        }

        1 -> (value as AccountsDialogBottomSheet).dismiss()
        2 -> {
            val message = value as Message
            // If no listener is registered, the safe call skips delivery and the message is
            // dropped.
            ChatEventsManager.messageEventListener?.onMessageReceived(FlyMessenger.convertMessageToChatMessageModel(message))
            Unit
        }

        3 -> {
            val dialog = value as TalroVoAlarmDialog
            val event = dialog.event
            // The event is read before dismiss so onRemindClick gets it while the dialog is still
            // open.
            dialog.component.onRemindClick(event)
            dialog.dismiss()
        }

        // This re-enables the back-press callback so it handles the next back press.
        4 -> {
            (value as StateBackPressedCallback).isEnabled = true
        }
        // The service is created lazily on first access and built with the activity's component
        // context.
        5 -> ((value as B2BRoamingActivity).lazyService.value).create(value.defaultComponentContext())
        6 -> {
            val viewModel = value as SmsConfirmViewModel
            // resendCode runs in viewModelScope, so it is cancelled when the view model is
            // cleared, and invoke returns before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.resendCode()
            }
            Unit
        }

        // If the arguments or the SMARTSIM_START_URL key are missing, the fragment's
        // DEFAULT_DEEPLINK is used.
        7 -> (value as FreeNPBiometryFragment).arguments?.getString("SMARTSIM_START_URL") ?: FreeNPBiometryFragment.DEFAULT_DEEPLINK
        8 -> (value as QRScannerFragment).stopQrPreview()
        // The fragment's view-model parameters: its createArgs() bundle, "delivery_Status" set.
        9 -> (value as MNPDeliveryStatusFragment).let { parametersOf(Bundle().apply { putBoolean("delivery_Status", true) }) }
        // If the ARGS parcelable is missing, this throws. A value of another type fails the
        // NotificationsFragmentArgs cast.
        10 -> {
            (value as NotificationsFragment).requireArguments().getParcelable<Parcelable?>("ARGS")
                ?.let {
                    it as NotificationsFragmentArgs
                } ?: throw IllegalArgumentException("Required value was null.")
        }

        else -> {
            (value as MutableState<Boolean>).value = true
        }
    }
}
