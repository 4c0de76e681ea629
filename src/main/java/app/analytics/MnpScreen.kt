/*
 * Navigation screen that opens MNPActivity with the delivery flag stored under the "is_delivery"
 * extra; its screen name is this class's fully qualified name.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.mnp.MNPActivity
import navigation4.Screen

class MnpScreen(private val isDelivery: Boolean) : Screen {

    override fun getScreenName(): String = MnpScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, MNPActivity::class.java)
        intent.putExtra("is_delivery", isDelivery)
        return intent
    }
}
