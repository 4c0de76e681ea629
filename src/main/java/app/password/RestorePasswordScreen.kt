/*
 * Builds an Intent that opens RestorePasswordActivity, passing the account and token as extras
 * under "INTENT_ACCOUNT" and "INTENT_TOKEN".
 */
package app.password

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.auth.forgot_password.restore.RestorePasswordActivity
import navigation4.Screen

class RestorePasswordScreen(
    private val account: String,
    private val token: String
) : Screen {
    override fun createIntent(
        context: Context
    ) = Intent(
        context, RestorePasswordActivity::class.java
    ).apply {
        putExtra("INTENT_ACCOUNT", account)
        putExtra("INTENT_TOKEN", token)
    }
}
