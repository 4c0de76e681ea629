/*
 * Hosts a RestorePasswordInfoFragment with no app bar. It copies the INTENT_ACCOUNT and
 * INTENT_EMAIL extras into the fragment arguments as PARAM_ACCOUNT and PARAM_EMAIL, and a missing
 * extra or intent becomes an empty string.
 */
package my.beeline.hub.ui.auth.forgotPassword.info

import android.os.Bundle
import app.ui.base.BaseActivity2
import auth.forgotpassword.info.RestorePasswordInfoFragment

class RestorePasswordInfoActivity : BaseActivity2() {

    override val showAppBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val account = intent?.getStringExtra("INTENT_ACCOUNT").orEmpty()
        val email = intent?.getStringExtra("INTENT_EMAIL").orEmpty()

        val infoFragment = RestorePasswordInfoFragment().apply {
            arguments = Bundle().apply {
                putString("PARAM_ACCOUNT", account)
                putString("PARAM_EMAIL", email)
            }
        }
        addFragment(infoFragment, savedInstanceState)
    }
}
