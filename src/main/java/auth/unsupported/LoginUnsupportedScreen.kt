/*
 * Describes the unsupported-login screen as an activity intent that carries the response error,
 * with no fragment form.
 */
package auth.unsupported

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.models.ResponseError
import my.beeline.hub.ui.auth.login_unsupported.LoginUnsupportedActivity
import navigation4.Screen

internal class LoginUnsupportedScreen(private val responseError: ResponseError) :
    Screen {

    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }

    /**
     * The error travels under the extra key INTENT_API_EXCEPTION, so the receiving activity has to
     * read it back with that same key.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, LoginUnsupportedActivity::class.java)
            .putExtra("INTENT_API_EXCEPTION", responseError)

    /**
     * Gives the fully qualified class name, auth.unsupported.LoginUnsupportedScreen.
     */
    override fun getScreenName(): String {
        return LoginUnsupportedScreen::class.java.name
    }
}
