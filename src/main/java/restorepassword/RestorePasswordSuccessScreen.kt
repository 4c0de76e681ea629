package restorepassword

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import my.beeline.hub.ui.auth.forgotPassword.restore.success.RestorePasswordSuccessActivity
import network4.Screen

/**
 * This screen opens as an activity; createFragment always returns null.
 */
class RestorePasswordSuccessScreen : Screen {
    override val screenName: String
        get() = RestorePasswordSuccessScreen::class.java.name

    override fun createFragment(factory: q_2): Fragment? {
        // The factory is validated even though no fragment is created.
        Screen.validateFactory(factory)

        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, RestorePasswordSuccessActivity::class.java)
    }

}
