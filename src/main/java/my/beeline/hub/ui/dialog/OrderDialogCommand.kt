package my.beeline.hub.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.navigation.Screen

/**
 * Navigates to the order dialog for a URL; a missing bundle gives empty analytics.
 */
class OrderDialogCommand @JvmOverloads constructor(
    val url: String,
    val handler: Int = 0,
    val bundle: Bundle? = null
) : Screen(), navigation4.Screen {
    override fun getActivityIntent(context: Context): Intent =
        OrderDialogActivity.getIntent(context, url, bundle ?: Bundle())

    // The same intent for routers of the navigation4 kind (app.services.ui3.ServiceSwitchListener).
    override fun createIntent(context: Context): Intent = getActivityIntent(context)
}
