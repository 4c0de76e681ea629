/*
 * Navigation screen that opens TelneRoMainActivity, passing 0 as the second argument to getIntent.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class TelneRoMainScreen : Screen() {
	override fun getActivityIntent(context: Context): Intent = TelneRoMainActivity.getIntent(context, 0)
}
