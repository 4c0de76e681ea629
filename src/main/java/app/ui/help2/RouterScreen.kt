/*
 * Screen that opens the router configuration activity by intent, named by this class's name so
 * every instance shares one name.
 */
package app.ui.help2

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.auth.forgotPassword.router.RouterConfigurationActivity
import navigation4.Screen

class RouterScreen : Screen {
    override fun getScreenName(): String = RouterScreen::class.java.name

    override fun createIntent(context: Context): Intent =
        RouterConfigurationActivity.newIntent(context)
}
