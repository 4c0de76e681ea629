package app.detailing.offers

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.roaming.RoamingActivity
import navigation.Screen

class RoamingScreenFactory : Screen {

    /**
     * Keyed by this factory's name rather than the activity's.
     */
    override fun getClassName(): String = RoamingScreenFactory::class.java.name

    override fun createIntent(context: Context): Intent = Intent(context, RoamingActivity::class.java)
}
