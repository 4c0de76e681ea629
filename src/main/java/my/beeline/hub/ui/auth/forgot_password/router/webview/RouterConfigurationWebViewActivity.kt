/*
 * Runs ActivityHelper.prepareActivity on this activity and then hosts a RouterWebViewFragment,
 * with no app bar.
 */
package my.beeline.hub.ui.auth.forgot_password.router.webview

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import routerwebview.RouterWebViewFragment
import utils.ActivityHelper

class RouterConfigurationWebViewActivity : BaseActivity() {

    /**
     * The fragment is created when the activity object is built, before onCreate runs, so each
     * activity instance holds one fragment.
     */
    private val webViewFragment = RouterWebViewFragment()

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityHelper.prepareActivity(this)
        addFragment(webViewFragment, savedInstanceState)
    }
}
