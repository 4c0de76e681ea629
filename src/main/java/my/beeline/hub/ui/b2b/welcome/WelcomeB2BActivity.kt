/*
 * Hosts WelcomeB2BFragment with no app bar and without the telco authorization screen, by
 * overriding both base-class flags to false.
 */
package my.beeline.hub.ui.b2b.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class WelcomeB2BActivity : BaseActivity() {
    /**
     * Each activity instance builds its own fragment when it is constructed, before onCreate adds
     * it.
     */
    val fragment = WelcomeB2BFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(fragment, savedInstanceState)
    }
    override val showAppBar: Boolean
        get() = false
    override val isNeedTelcoAuthorizationScreen: Boolean
        get() = false

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, WelcomeB2BActivity::class.java)
    }
}
