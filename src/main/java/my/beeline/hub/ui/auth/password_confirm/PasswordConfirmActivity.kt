/*
 * Hosts the fragment from PasswordConfirmFragment.getInstance under a toolbar titled with the
 * localized enter_password string. It turns off the telco authorization screen through the
 * overridden flag. The account extra is required; the name extra may be null.
 */
package my.beeline.hub.ui.auth.password_confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class PasswordConfirmActivity : BaseActivity() {

    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("enter_password"))

        // Without an account extra, onCreate returns after the title is set and no fragment is
        // added.
        val account = intent.getStringExtra("INTENT_PASSWORD_CONFIRM_ACCOUNT") ?: return
        // The INTENT_NAME extra becomes the fragment's name, and a null name from getIntent
        // arrives as an empty string.
        val email = intent.getStringExtra("INTENT_NAME").orEmpty()

        val fragment = PasswordConfirmFragment.getInstance(
            account = account,
            name = email
        )

        addFragment(fragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context, account: String, name: String?): Intent =
            Intent(context, PasswordConfirmActivity::class.java)
                .putExtra("INTENT_PASSWORD_CONFIRM_ACCOUNT", account)
                .putExtra("INTENT_NAME", name)
    }
}
