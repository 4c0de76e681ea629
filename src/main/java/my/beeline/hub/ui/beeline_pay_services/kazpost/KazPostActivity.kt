/*
 * Hosts the Kazpost search screen: onCreate sets the toolbar title from a string resource and adds
 * the single KazPostFragment held in a field.
 */
package my.beeline.hub.ui.beeline_pay_services.kazpost

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.beeline_pay_services.kazpost.KazPostFragment
import my.beeline.hub.R

class KazPostActivity : BaseActivity() {
    private val kazPostFragment = KazPostFragment()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.bee_pay_kaz_post_title_search))
        addFragment(kazPostFragment, savedInstanceState)
    }
}
