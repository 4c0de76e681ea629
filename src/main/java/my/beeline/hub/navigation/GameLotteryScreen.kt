package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import android.view.View
import my.beeline.hub.dynamic_feature.GameLotteryFacade

/**
 * The view is never read here; only the optional url reaches the facade.
 */
class GameLotteryScreen(
    val url: String? = null,
    val view: View? = null
) : Screen() {

    override fun getActivityIntent(context: Context): Intent =
        GameLotteryFacade.getIntent(url)
}
