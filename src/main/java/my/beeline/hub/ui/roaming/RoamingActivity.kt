/*
 * Hosts an OffersFragment under the localized "roaming" title. getIntent builds the explicit
 * intent that starts this activity.
 */
package my.beeline.hub.ui.roaming

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class RoamingActivity : BaseActivity2() {

    val fragment = OffersFragment()

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RoamingActivity::class.java)

        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager["roaming"])
        addFragment(fragment, savedInstanceState)
    }
}
