/*
 * Hosts RestorePasswordInfoFragment full-screen, with no app bar, and passes it the account and
 * email from the launching intent. getIntent writes them under the INTENT_ keys that onCreate
 * reads, and onCreate stores them again under PARAM_ keys in the fragment's arguments.
 */
package my.beeline.hub.ui.auth.forgot_password.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import my.beeline.hub.ui.common.base.BaseActivity

class RestorePasswordInfoActivity : BaseActivity() {

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // orEmpty turns a missing extra or a null intent into an empty string, so both arguments
        // are non-null strings.
        val account = intent?.getStringExtra("INTENT_ACCOUNT").orEmpty()
        val email = intent?.getStringExtra("INTENT_EMAIL").orEmpty()

        val fragment = RestorePasswordInfoFragment().apply {
            arguments = bundleOf(
                "PARAM_ACCOUNT" to account,
                "PARAM_EMAIL" to email
            )
        }

        addFragment(fragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, account: String, email: String): Intent =
            Intent(context, RestorePasswordInfoActivity::class.java)
                .putExtra("INTENT_ACCOUNT", account)
                .putExtra("INTENT_EMAIL", email)
    }
}
