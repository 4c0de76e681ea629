package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.dynamic_feature.HitterFacade

/**
 * A null playlist id is passed on as is; the facade decides what opens then.
 */
class HitterScreen(
    private val playlistId: String?,
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context) =
        HitterFacade.getHitterActivityIntent(playlistId)

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
