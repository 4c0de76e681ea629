/*
 * Sets the toolbar title from a string resource, then passes a KazPostFragment, created with the
 * activity, to addFragment together with the saved state.
 */
package my.beeline.hub.ui.velviViaServices.kazpost

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.ui.kazpost.KazPostFragment
import my.beeline.hub.R

class KazPostActivity: BaseActivity2() {

    private val fragment = KazPostFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.kazPost_title))
        addFragment(fragment, savedInstanceState)
    }

}
