/*
 * Navigation target that starts CreatePinRootActivity. Its screen name is this class's fully
 * qualified name, so moving or renaming the class changes it.
 */
package pin.create.root

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootActivity
import navigation4.Screen

class CreatePinRootScreen : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, CreatePinRootActivity::class.java)
    }

    override fun getScreenName(): String {
        return CreatePinRootScreen::class.java.name
    }
}
