/*
 * Builds an explicit Intent for the HitterActivity in this app's package, passing an optional
 * playlist ID. The promo deeplink constant is kept here for callers.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object HitterFacade {
    /** Универсальный deeplink на Hitter */
    const val DEEPLINK_HITTER_PROMO_URL =
        "https://redirect.appmetrica.yandex.com/serve/99669281737802209"

        const val PARAM_PLAYLIST_ID = "playlistId"

    fun getHitterActivityIntent(playlistId: String?) =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
        "my.beeline.hub.hitter.HitterActivity"
            )
        // The playlist ID is put even when it is null.
        putExtra(PARAM_PLAYLIST_ID, playlistId)
    }
}
