/*
 * Hosts an InternetHelpFragment full-screen: it hides the app bar, locks portrait orientation in
 * onCreate and adds its one fragment instance. Callers start it with the Intent from getIntent,
 * which carries no extras.
 */
package my.beeline.hub.ui.auth.forgotPassword.router.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import app.phone.setPortraitOrientation
import app.ui.help.InternetHelpFragment

class RouterConfigurationWebViewActivity : BaseActivity2() {

    private val routerFragment = InternetHelpFragment()
    override val showAppBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientation()

        addFragment(routerFragment, savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RouterConfigurationWebViewActivity::class.java)
    }
}
