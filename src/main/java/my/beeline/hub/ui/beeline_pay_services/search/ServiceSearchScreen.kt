/*
 * Navigation screen whose intent opens the service search activity through its own intent factory.
 */
package my.beeline.hub.ui.beeline_pay_services.search

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class ServiceSearchScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        return ServiceSearchActivity.getIntent(context)
    }
}
