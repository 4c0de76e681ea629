/*
 * Hosts MapsFragment under a translated title. The back button first steps back through the
 * fragment's web view history and leaves the activity only when that history is empty.
 */
package my.beeline.hub.ui.main.info.maps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class MapsActivity : BaseActivity2() {
    /**
     * Created with the activity; onBackPressed reads this instance's binding to reach the web
     * view.
     */
    private val mapsFragment = MapsFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = localizationManager.translate("maps_button_title")
        addFragment(mapsFragment, savedInstanceState)
    }

    override fun onBackPressed() {
        val webView = mapsFragment.mBinding.webView
        // A page in history is consumed before the normal back handling runs.
        if (webView.canGoBack()) {
            webView.goBack()

            return
        }

        super.onBackPressed()
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, MapsActivity::class.java)
    }
}
