/*
 * Navigation screen that names itself by its class name and opens RoamingActivity with a plain
 * explicit intent.
 */
package app.detailing.offers

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.roaming.RoamingActivity
import navigation4.Screen

class RoamingScreenFactory : Screen {

    override fun getScreenName(): String = RoamingScreenFactory::class.java.name

    override fun createIntent(context: Context): Intent = Intent(context, RoamingActivity::class.java)
}
