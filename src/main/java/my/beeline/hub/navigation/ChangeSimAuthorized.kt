/*
 * Gets its intent from SelfServiceFacade, passing the optional deeplink, which defaults to null;
 * the context goes unused.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.dynamic_feature.SelfServiceFacade

class ChangeSimAuthorized(private val deeplink: String? = null) : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        SelfServiceFacade.getChangeSimAuthorizedIntent(deeplink)
}
