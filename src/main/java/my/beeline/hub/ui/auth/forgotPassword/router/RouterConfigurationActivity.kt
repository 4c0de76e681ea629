/*
 * Activity shell for the router set-up step. newIntent builds the intent that launches it, and
 * onCreate hides the app bar, locks the screen to portrait and places a
 * RouterConfigurationFragment, passing the saved state on to addFragment.
 */
package my.beeline.hub.ui.auth.forgotPassword.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.phone.setPortraitOrientation
import app.ui.base.BaseActivity2

class RouterConfigurationActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_CODE = 0

        fun newIntent(context: Context): Intent = Intent(context, RouterConfigurationActivity::class.java)
    }

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientation()
        addFragment(RouterConfigurationFragment(), savedInstanceState)
    }
}
