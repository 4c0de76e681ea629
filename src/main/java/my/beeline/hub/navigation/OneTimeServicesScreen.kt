/*
 * Opens OneTimeServiceActivity for a category string, which is passed unchanged to the activity's
 * intent factory.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.services.onetime.OneTimeServiceActivity

class OneTimeServicesScreen(
    private val category: String
) : Screen() {

    override fun getActivityIntent(context: Context) =
        OneTimeServiceActivity.getIntent(context, category)
}
