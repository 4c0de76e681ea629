/*
 * Hosts RestorePasswordFragment under a toolbar titled with the localized forgot_password2 string,
 * and passes it an account and a token from the launching intent. getIntent and onCreate must use
 * the same INTENT_ACCOUNT and INTENT_TOKEN keys, and onCreate stores both values again under
 * PARAM_ keys.
 */
package my.beeline.hub.ui.auth.forgot_password.restore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import my.beeline.hub.ui.common.base.BaseActivity

class RestorePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("forgot_password2"))

        // A missing extra or a null intent becomes an empty string here, not null.
        val token = intent?.getStringExtra("INTENT_TOKEN").orEmpty()
        val account = intent?.getStringExtra("INTENT_ACCOUNT").orEmpty()

        val fragment = RestorePasswordFragment().apply {
            arguments = bundleOf("PARAM_ACCOUNT" to account, "PARAM_TOKEN" to token)
        }

        addFragment(fragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, account: String, token: String): Intent =
            Intent(context, RestorePasswordActivity::class.java)
                .putExtra("INTENT_ACCOUNT", account)
                .putExtra("INTENT_TOKEN", token)
    }
}
