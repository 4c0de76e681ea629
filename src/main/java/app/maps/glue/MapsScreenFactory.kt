/*
 * Navigation screen that opens MapsActivity through an explicit intent and names itself by the
 * factory's fully qualified class name.
 */
package app.maps.glue

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.info.maps.MapsActivity
import navigation4.Screen

class MapsScreenFactory : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, MapsActivity::class.java)
    }

    override fun getScreenName(): String {
        return MapsScreenFactory::class.java.name
    }
}
