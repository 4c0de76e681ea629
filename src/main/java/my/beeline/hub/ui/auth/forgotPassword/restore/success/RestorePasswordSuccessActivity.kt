/*
 * Shows a RestorePasswordFragment as the whole content of an activity with the app bar turned off,
 * passing the saved state on to addFragment.
 */
package my.beeline.hub.ui.auth.forgotPassword.restore.success

import android.os.Bundle
import app.ui.base.BaseActivity2
import restorepassword.RestorePasswordFragment

class RestorePasswordSuccessActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addFragment(RestorePasswordFragment(), savedInstanceState)
    }
}
