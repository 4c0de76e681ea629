/*
 * Navigation target that starts AddEmailActivity and names itself by this class's fully qualified
 * name.
 */
package app.changeemail.message

import android.content.Context
import android.content.Intent
import my.beeline.hub.settings.email.AddEmailActivity
import navigation4.Screen

class AddEmailScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, AddEmailActivity::class.java)
    }

    override fun getScreenName(): String {
        return AddEmailScreen::class.java.name
    }

}
