/*
 * Opens password confirmation for a phone number, with an optional name that defaults to null.
 * Both values go to PasswordConfirmActivity's intent factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmActivity

class PasswordConfirmScreen(
    val phone: String,
    val name: String? = null,
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return PasswordConfirmActivity.getIntent(context, phone, name)
    }
}
