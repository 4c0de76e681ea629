/*
 * Hosts the login screen. On creation it sets up the toolbar and opens a single LoginFragment, and
 * it reports the back button as disabled to the base class.
 */
package my.beeline.hub.ui.auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import mobileid.login.LoginFragment
import my.beeline.hub.ui.common.base.BaseActivity

class LoginActivity : BaseActivity() {

    private val authFragment: Fragment = LoginFragment()

    override fun isBackButtonEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        openFragment(authFragment)
    }
}
