/*
 * Builds the credit identification intent through SelfServiceFacade from the identified flag, the
 * action and the transaction id. It implements both Screen and navigation4.Screen so either
 * navigation stack can open it, and both entry points return the same intent.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.dynamic_feature.SelfServiceFacade

class CreditIdentificationScreen(
    private val isIdentified: Boolean,
    private val action: String?,
    private val transactionId: String?,
) : Screen(), navigation4.Screen {
    override fun getActivityIntent(context: Context): Intent {
        return SelfServiceFacade.getCreditIdentificationIntent(isIdentified, action, transactionId)
    }

    // The same intent for navigation4 routers (the app.deeplink2 routes' screens).
    override fun createIntent(context: Context): Intent? = getActivityIntent(context)
}
