/*
 * Builds the navigation intent that opens WeldeTecServicesActivity, with the given arguments
 * attached as a parcelable extra.
 */
package weldetec.services

import android.content.Context
import android.content.Intent
import navigation4.Screen
import app.phone.putParcelableExtra
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesActivity
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs

class WeldeTecServicesIntentFactory(private val args: WeldeTecServicesArgs) : Screen {

    override fun createIntent(context: Context): Intent =
        Intent(context, WeldeTecServicesActivity::class.java).apply {
            putParcelableExtra("ARGS_SERVICE_LIST", args)
        }

    /**
     * The screen name is the fully qualified class name,
     * "weldetec.services.WeldeTecServicesIntentFactory".
     */
    override fun getScreenName(): String = WeldeTecServicesIntentFactory::class.java.name
}
