package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.dynamic_feature.SelfServiceFacade

/**
 * The intent comes from the self-service facade; the context goes unused here.
 */
class RegistrationScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        SelfServiceFacade.registrationIntent
}
