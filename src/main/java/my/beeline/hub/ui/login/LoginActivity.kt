/*
 * Hosts LoginFragment in a base activity with its toolbar hidden, overriding the base class's
 * isNeedTelcoAuthorizationScreen flag to false.
 */
package my.beeline.hub.ui.login

import android.os.Bundle
import mobileid.login.LoginFragment
import app.ui.base.BaseActivity2

class LoginActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()

        addFragment(LoginFragment(), savedInstanceState)
    }

    override val isNeedTelcoAuthorizationScreen = false
}
