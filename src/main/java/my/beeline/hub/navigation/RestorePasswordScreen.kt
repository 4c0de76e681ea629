/*
 * Opens RestorePasswordActivity, passing the account and token strings to its intent factory in
 * that order.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.auth.forgot_password.restore.RestorePasswordActivity

class RestorePasswordScreen(private val account: String, private val token: String) : Screen() {

    override fun getActivityIntent(context: Context) =
        RestorePasswordActivity.getIntent(context, account, token)
}
