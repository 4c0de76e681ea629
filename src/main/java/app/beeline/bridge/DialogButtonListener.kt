package app.beeline.bridge

import accountdialog.AccountsDialogBottomSheet
import accountdialog.LogoutCoroutine
import android.content.DialogInterface
import my.beeline.hub.utils.Event
import my.beeline.selfservice.ui.BaseActivity
import scopes.LifecycleScopes

class DialogButtonListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // The dialog is closed first, then the state is reset and a close event is posted.
                dialog.dismiss()
                (target as PaymentFragment).viewModel.resetState()
                (target as PaymentFragment).viewModel.closeEvent.postValue(Event(Unit))
            }
            1 -> {
                dialog.dismiss()
                val sheet = target as AccountsDialogBottomSheet
                val viewLifecycleOwner = sheet.viewLifecycleOwner
                // Logout runs in the sheet's view lifecycle scope, so it is cancelled if the view
                // is destroyed.
                CoroutineBuilders.launch(
                    LifecycleScopes.getLifecycleScope(viewLifecycleOwner),
                    null,
                    null,
                    LogoutCoroutine(sheet, null),
                    3
                )
            }
            else -> {
                // Any other kind passes the click to the activity's own handler.
                BaseActivity.onCancelConfirmed(target as BaseActivity, dialog, which)
            }
        }
    }
}
