package roaming.ui

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.b2broaming.ui.B2BRoamingActivity
import navigation4.Screen

/**
 * Opens the B2B roaming screen; with showConnectedPage the activity goes straight on to the
 * connected services page (its "SHOW_CONNECTED_PAGE" extra).
 */
class B2BRoamingScreen(private val showConnectedPage: Boolean) : Screen {
    override fun createIntent(context: Context): Intent =
        Intent(context, B2BRoamingActivity::class.java).putExtra("SHOW_CONNECTED_PAGE", showConnectedPage)
}
