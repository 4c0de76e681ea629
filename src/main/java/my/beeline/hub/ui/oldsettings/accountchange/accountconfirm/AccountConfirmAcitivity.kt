/*
 * Hosts AccountConfirmFragment full-screen with no app bar. It adds the fragment in onCreate and
 * offers a launch-intent factory that takes a nullable Context.
 */
package my.beeline.hub.ui.oldsettings.accountchange.accountconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class AccountConfirmAcitivity : BaseActivity2() {

    private val confirmFragment = AccountConfirmFragment()

    /**
     * Overrides the base activity's showAppBar so this screen is shown without an app bar.
     */
    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(confirmFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context?): Intent = Intent(context, AccountConfirmAcitivity::class.java)
    }
}
