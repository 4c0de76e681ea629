package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.dynamic_feature.HitterFacade

/**
 * A null playlist id is passed on as is; the facade decides what opens then.
 */
class HitterScreen(
    private val playlistId: String?,
) : Screen() {

    override fun getActivityIntent(context: Context) =
        HitterFacade.getHitterActivityIntent(playlistId)
}
