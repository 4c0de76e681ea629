/*
 * Locks the screen to portrait, then hosts the fragment from
 * RouterConfigurationFragment.getInstance with no app bar; getIntent adds no extras.
 */
package my.beeline.hub.ui.auth.forgot_password.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.phone.setPortraitOrientation
import my.beeline.hub.ui.common.base.BaseActivity

class RouterConfigurationActivity : BaseActivity() {

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The orientation is set on every onCreate, before the fragment is added.
        setPortraitOrientation()
        addFragment(RouterConfigurationFragment.getInstance(), savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RouterConfigurationActivity::class.java)
    }
}
