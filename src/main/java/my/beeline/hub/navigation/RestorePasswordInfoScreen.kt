/*
 * Opens RestorePasswordInfoActivity, passing the account and email strings to its intent factory
 * in that order.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoActivity

class RestorePasswordInfoScreen(private val account: String, private val email: String) : Screen() {

    override fun getActivityIntent(context: Context) =
        RestorePasswordInfoActivity.getIntent(context, account, email)
}
