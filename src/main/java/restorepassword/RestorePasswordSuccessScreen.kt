/*
 * Describes a navigation screen opened as an activity: createFragment yields null, and
 * createIntent targets RestorePasswordSuccessActivity.
 */
package restorepassword

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.auth.forgotPassword.restore.success.RestorePasswordSuccessActivity
import navigation4.Screen

class RestorePasswordSuccessScreen : Screen {
    /**
     * The name is the fully qualified class name, restorepassword.RestorePasswordSuccessScreen.
     */
    override fun getScreenName(): String = RestorePasswordSuccessScreen::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment? {
        super.createFragment(factory)

        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, RestorePasswordSuccessActivity::class.java)
    }

}
