/*
 * Screen that opens B2BNotificationActivity, passing the suffix given at construction into its
 * intent.
 */
package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.ui.b2b.notification.B2BNotificationActivity

class B2BNotificationScreen(
    val suffix: String
) : Screen() {

    override fun getActivityIntent(context: Context) =
        B2BNotificationActivity.getIntent(context, suffix)

}
