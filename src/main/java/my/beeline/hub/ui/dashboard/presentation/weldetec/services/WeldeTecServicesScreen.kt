package my.beeline.hub.ui.dashboard.presentation.weldetec.services

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesActivity
import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs

/**
 * Passes the arguments on to the activity intent unchanged.
 */
class WeldeTecServicesScreen(val args: WeldeTecServicesArgs) : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        WeldeTecServicesActivity.getIntent(context, args)
}
