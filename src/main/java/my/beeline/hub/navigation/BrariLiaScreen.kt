/*
 * Screen that gets its activity intent from BrariLiaFacade by type and serves it both as a Screen
 * and as a navigation4.Screen.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.dynamic_feature.BrariLiaFacade

class BrariLiaScreen(
    val type: String,
    val flags: Int? = null
) : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context): Intent {
        return BrariLiaFacade.getBrariLiaActivity(type).apply {
            // Flags are added only when given; addFlags ORs them into any flags the returned
            // intent already has.
            this@BrariLiaScreen.flags?.let(::addFlags)
        }
    }

    // The same intent for routers of the navigation4 kind (app.ui.offers.ServiceOneTimeViewHolder's exchange).
    override fun createIntent(context: Context): Intent = getActivityIntent(context)
}
