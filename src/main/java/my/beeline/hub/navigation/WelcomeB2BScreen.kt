/*
 * Opens WelcomeB2BActivity through its own intent factory, and the screen carries no arguments.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.b2b.welcome.WelcomeB2BActivity

class WelcomeB2BScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent = WelcomeB2BActivity.getIntent(context)
}
