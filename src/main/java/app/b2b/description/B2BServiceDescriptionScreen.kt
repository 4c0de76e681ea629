/*
 * Navigation target that opens the B2B service description activity. It carries the soc id as an
 * intent extra and names itself by its class.
 */
package app.b2b.description

import android.content.Context
import android.content.Intent
import navigation4.Screen
import my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionActivity

class B2BServiceDescriptionScreen(
    val socId: String
): Screen {
    override fun createIntent(context: Context): Intent {
        val socId = this@B2BServiceDescriptionScreen.socId
        val openScreen = Intent(context, B2BServiceDescriptionActivity::class.java)
        openScreen.putExtra("INTENT_OC_ID", socId)
        return openScreen
    }
    override fun getScreenName(): String {
        // The fully qualified class name is returned, so every instance reports the same name
        // whatever its socId.
        return B2BServiceDescriptionScreen::class.java.name
    }
}
