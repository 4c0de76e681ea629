/*
 * A navigation screen that opens FullContentServiceActivity and hands it the service arguments as
 * a single string extra.
 */
package subscription.ui

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.subscription.ui.FullContentServiceActivity
import navigation4.Screen

class FullContentServiceRoute(
    val serviceArgs: String,
) : Screen {

    override fun getScreenName(): String = FullContentServiceRoute::class.java.name

    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, FullContentServiceActivity::class.java)
        // The activity must read the extra under this same "args" key.
        intent.putExtra("args", serviceArgs)
        return intent
    }
}
