/*
 * Builds an explicit Intent for the GameActivity in this app's package, carrying an optional
 * redirect URL.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object GameLotteryFacade {

    const val PLATFORM_REDIRECT_URL = "PLATFORM_REDIRECT_URL"

    fun getIntent(url: String? = null) =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.hub.game.ui.GameActivity"
            )
            // The URL is put even when it is null, under the public key that the receiver reads.
            putExtra(PLATFORM_REDIRECT_URL, url)
        }
}
