/*
 * Handles a dialog button click in one of two ways picked by kind. Kind 0 dismisses the dialog and
 * restarts loading on a PaymentRepeatFragment's view model. Any other kind rebuilds a
 * DeviceAuthDialog's content and restarts its login.
 */
package app.velvivia.ui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginClient
import android.view.View

class DialogClickHandler(
    private val kind: Int,
    private val fragment: Fragment
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                // The counter is zeroed before loadBalance and loadServiceById are called, so both
                // loads see it reset.
                di.dismiss()
                (fragment as PaymentRepeatFragment).viewModel.initialRequestsCounter = 0
                fragment.viewModel.loadBalance()
                fragment.viewModel.loadServiceById()
            }
            else -> {
                val authDialog = fragment as DeviceAuthDialog
                // initializeContentView is protected and request private in the library's
                // DeviceAuthDialog (this branch is its own merged lambda), so both are reached by
                // reflection from here.
                val initializeContentView = DeviceAuthDialog::class.java
                    .getDeclaredMethod("initializeContentView", Boolean::class.javaPrimitiveType)
                    .apply { isAccessible = true }
                // Passing false to initializeContentView yields the replacement view that is then
                // set on the dialog.
                val view = initializeContentView.invoke(authDialog, false) as View
                authDialog.dialog?.setContentView(view)
                // Login restarts only if the private request field is non-null; otherwise only the
                // content view is replaced.
                val requestField = DeviceAuthDialog::class.java.getDeclaredField("request")
                    .apply { isAccessible = true }
                (requestField.get(authDialog) as LoginClient.Request?)?.let { authDialog.startLogin(it) }
            }
        }
    }
}
