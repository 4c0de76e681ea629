package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.dynamic_feature.SelfServiceFacade

/**
 * The intent comes from the self-service facade; the context goes unused here.
 */
class NumberPurchaseScreen : Screen(), navigation4.Screen {

    override fun getActivityIntent(context: Context) =
        SelfServiceFacade.getNumberPurchaseIntent()

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): android.content.Intent? = getActivityIntent(context)
}
