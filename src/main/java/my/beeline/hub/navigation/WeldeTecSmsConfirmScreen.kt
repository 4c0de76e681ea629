/*
 * Opens ChangeContactSmsConfirmActivity for a contact number and an account.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactSmsConfirmActivity

class WeldeTecSmsConfirmScreen(
    val contactNumber: String,
    val account: String
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        // The factory takes account before contactNumber, the reverse of the constructor's order,
        // so the arguments must stay in this sequence.
        return ChangeContactSmsConfirmActivity.getIntent(context, account, contactNumber)
    }
}
