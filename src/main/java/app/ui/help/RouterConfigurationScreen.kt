/*
 * Navigation screen that launches the router configuration web view activity, and is identified by
 * its own fully qualified class name.
 */
package app.ui.help

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.auth.forgotPassword.router.webview.RouterConfigurationWebViewActivity
import navigation4.Screen

class RouterConfigurationScreen : Screen {

    override fun getScreenName(): String = RouterConfigurationScreen::class.java.name
    override fun createIntent(context: Context): Intent {
        return Intent(context, RouterConfigurationWebViewActivity::class.java)
    }
}
