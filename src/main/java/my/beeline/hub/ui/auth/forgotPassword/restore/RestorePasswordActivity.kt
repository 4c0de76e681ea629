/*
 * Shows a RestorePasswordFragment under a translated toolbar title. It forwards the INTENT_TOKEN
 * and INTENT_ACCOUNT extras as PARAM_TOKEN and PARAM_ACCOUNT arguments.
 */
package my.beeline.hub.ui.auth.forgotPassword.restore

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.password.RestorePasswordFragment

class RestorePasswordActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.translate("forgot_password2"))

        // A null intent or an absent extra yields an empty string, so both arguments are written
        // as non-null strings.
        val code = intent?.getStringExtra("INTENT_TOKEN").orEmpty()
        val account = intent?.getStringExtra("INTENT_ACCOUNT").orEmpty()

        val restorePasswordFragment = RestorePasswordFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("PARAM_ACCOUNT", account)
                    putString("PARAM_TOKEN", code)
                }
            }
        addFragment(restorePasswordFragment, savedInstanceState)
    }
}
