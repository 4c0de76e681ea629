/*
 * Handles a dialog button click, and kind decides both the action and the type that target is cast
 * to. Kind 0 dismisses the dialog, resets the PaymentFragment's view model and posts a close
 * event. Kind 1 dismisses and logs out through the AccountsDialogBottomSheet. Any other kind acts
 * on a BaseActivity. A target of the wrong type for its kind throws ClassCastException.
 */
package app.beeline.bridge

import accountdialog.AccountsDialogBottomSheet
import android.content.DialogInterface
import my.beeline.hub.utils.Event
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import my.beeline.selfservice.ui.BaseActivity

class DialogButtonListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                (target as PaymentFragment).getViewModel().resetState()
                (target as PaymentFragment).getViewModel().closeEvent.postValue(Event(Unit))
            }
            1 -> {
                dialog.dismiss()
                val sheet = target as AccountsDialogBottomSheet
                val viewLifecycleOwner = sheet.viewLifecycleOwner
                // The logout coroutine runs in the sheet's view lifecycle scope, so it is
                // cancelled if that view lifecycle ends first.
                viewLifecycleOwner.lifecycleScope.launch { sheet.authManager.logout() }
            }
            else -> {
                // Any other kind is the OK button of the activity's interruption dialog
                // (BaseActivity.onCancelClicked): the profile when authorized, else the activity ends.
                val activity = target as BaseActivity
                if (activity.isAuthorized()) {
                    activity.openProfile()
                } else {
                    activity.finish()
                }
                // This branch dismisses after acting, while kinds 0 and 1 dismiss first.
                dialog.dismiss()
            }
        }
    }
}
