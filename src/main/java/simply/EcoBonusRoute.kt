/*
 * Screen that opens SimplyFlutterActivity with the "/eco_bonus" route extra and reports the
 * class's fully qualified name as its screen name.
 */
package simply

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.simply.SimplyFlutterActivity
import navigation4.Screen

class EcoBonusRoute : Screen {
    override fun getScreenName(): String = EcoBonusRoute::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent(context, SimplyFlutterActivity::class.java).apply {
            putExtra("route", "/eco_bonus")
        }
    }
}
