/*
 * Opens TelneRoMainActivity, always passing the fixed value 1 as its second intent argument.
 */
package my.beeline.hub.navigation

import android.content.Context
import my.beeline.hub.ui.beeline_pay_services.happy_star.TelneRoMainActivity

class TelneRoTicketsScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        TelneRoMainActivity.getIntent(context, 1)
}
