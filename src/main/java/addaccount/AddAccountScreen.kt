/*
 * Navigation screen that identifies itself by its class name and opens AddAccountActivity.
 */
package addaccount

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.settings.accountchange.addaccount.AddAccountActivity
import navigation4.Screen

class AddAccountScreen : Screen {
    override fun getScreenName(): String = AddAccountScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent(context, AddAccountActivity::class.java)
    }
}
