/*
 * Builds the intent that opens MapsActivity, using only the given context and no extra arguments.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.main.info.maps.MapsActivity

class MapsScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        MapsActivity.getIntent(context)
}
