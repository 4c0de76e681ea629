/*
 * Describes the SMS confirmation step of password restore as a navigation target:
 * getActivityIntent forwards the stored account and phone, in that order, to
 * RestoreSmsConfirmActivity.getIntent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.auth.forgot_password.sms_confirm.RestoreSmsConfirmActivity

@StabilityInferred(parameters = 1)
class RestoreSmsConfirmScreen(private val account: String, private val phone: String) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return RestoreSmsConfirmActivity.getIntent(context, account, phone)
    }
}
