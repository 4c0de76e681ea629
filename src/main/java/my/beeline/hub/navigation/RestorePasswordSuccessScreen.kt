/*
 * Opens RestorePasswordSuccessActivity. The screen takes no arguments, so the intent depends only
 * on the given context.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.auth.forgot_password.restore.success.RestorePasswordSuccessActivity

class RestorePasswordSuccessScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        RestorePasswordSuccessActivity.getIntent(context)
}
