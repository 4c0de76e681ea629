/*
 * Shows RestorePasswordSuccessFragment full-screen, with no app bar; getIntent adds no extras, so
 * the screen needs no input from its caller.
 */
package my.beeline.hub.ui.auth.forgot_password.restore.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.auth.forgot_password.restore.success.RestorePasswordSuccessFragment

class RestorePasswordSuccessActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RestorePasswordSuccessActivity::class.java)
    }

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every onCreate, including one after the activity is recreated, builds a new fragment and
        // hands it to addFragment together with savedInstanceState.
        addFragment(RestorePasswordSuccessFragment(), savedInstanceState)
    }
}
