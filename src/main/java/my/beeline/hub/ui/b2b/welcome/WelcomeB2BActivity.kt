package my.beeline.hub.ui.b2b.welcome

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import welcome.WelcomeB2BFragment

class WelcomeB2BActivity : BaseActivity() {
    /**
     * Each activity instance creates its own fragment.
     */
    val fragment = WelcomeB2BFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(fragment, savedInstanceState)
    }
    /**
     * This screen hides the app bar and skips the telco authorization screen.
     */
    override fun getShowAppBar() = false
    override fun isNeedTelcoAuthorizationScreen() = false
}
