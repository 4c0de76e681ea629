/*
 * Opens the password-entry screen and adds a PasswordConfirmFragment built from the account and
 * name extras.
 */
package my.beeline.hub.ui.auth.passwordConfirm

import android.os.Bundle
import app.ui.base.BaseActivity2

class PasswordConfirmActivity : BaseActivity2() {

    override val isNeedTelcoAuthorizationScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("enter_password"))

        // Without the account extra, onCreate returns early and adds no fragment; a missing name
        // becomes an empty string.
        val account = intent.getStringExtra("INTENT_PASSWORD_CONFIRM_ACCOUNT")?: return
        val email = intent.getStringExtra("INTENT_NAME")?: ""

        addFragment(PasswordConfirmFragment.newInstance(account, email), savedInstanceState)
    }
}
