/*
 * Navigation target without arguments; its intent comes from
 * RouterConfigurationWebViewActivity.getIntent, which receives only the context, so all instances
 * open the same screen.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.auth.forgotPassword.router.webview.RouterConfigurationWebViewActivity

@StabilityInferred(parameters = 1)
class RouterConfigurationWebViewScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return RouterConfigurationWebViewActivity.getIntent(context)
    }
}
