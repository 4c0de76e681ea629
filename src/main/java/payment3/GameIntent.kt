/*
 * Screen that launches GameActivity by explicit class name and hands it redirectUrl under
 * PLATFORM_REDIRECT_URL.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class GameIntent(val redirectUrl: String?) : Screen {

    companion object {
        private const val PLATFORM_REDIRECT_URL = "PLATFORM_REDIRECT_URL"
    }

    override fun getScreenName(): String =
        GameIntent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.hub.game.ui.GameActivity"
            )
            // Written after setClassName; the order does not matter, and a null url is stored as a
            // null extra rather than omitted.
            putExtra(PLATFORM_REDIRECT_URL, redirectUrl)
        }
    }
}
