/*
 * Hosts the password-recovery screen. It titles the toolbar with the localized "forgot_password2"
 * text and shows one ForgotPasswordFragment, created with the activity, on every onCreate.
 */
package my.beeline.hub.ui.auth.forgot_password

import android.os.Bundle
import app.mobile.core.ui.auth.forgotpassword.ForgotPasswordFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class ForgotPasswordActivity : BaseFragmentHostActivity() {

    private val forgotPasswordFragment = ForgotPasswordFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizer.get("forgot_password2"))
        showFragment(forgotPasswordFragment)
    }
}
