/*
 * Opens the game lottery through GameLotteryFacade's intent for an optional url, and gives that
 * same intent to both the Screen hierarchy and navigation4 routers.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import my.beeline.hub.dynamic_feature.GameLotteryFacade

/**
 * url may be null and goes to the facade as it is.
 */
class GameLotteryScreen(
    val url: String? = null,
    val view: View? = null
) : Screen(), navigation4.Screen {

    /**
     * The context is not used, so the facade builds the intent from url alone.
     */
    override fun getActivityIntent(context: Context): Intent =
        GameLotteryFacade.getIntent(url)

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
