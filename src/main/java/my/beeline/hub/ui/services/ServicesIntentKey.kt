/*
 * Navigation screen that opens ServicesActivity with serviceCode wrapped in Args under the "Args"
 * key. Its screen name is this class's qualified name.
 */
package my.beeline.hub.ui.services

import android.content.Context
import android.content.Intent
import navigation4.Screen

class ServicesIntentKey(val serviceCode: String) : Screen {

    override fun createIntent(context: Context): Intent {
        val args = ServicesActivity.Args(serviceCode)
        return Intent(context, ServicesActivity::class.java).apply {
            putExtra("Args", args)
        }
    }

    override fun getScreenName(): String {
        return ServicesIntentKey::class.java.name
    }

}
