/*
 * Hosts one roaming-at-home usages fragment beneath a toolbar that shows the translated "roaming"
 * title and the toolbar details button.
 */
package my.beeline.hub.ui.main.dashboard.roaming.home

import android.os.Bundle
import app.ui.base.BaseActivity2

class RoamingAtHomeUsagesActivity : BaseActivity2() {

    private val roamingAtHomeFragment = RoamingAtHomeUsagesFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("roaming"))
        showToolbarDetailsButton()
        addFragment(roamingAtHomeFragment, savedInstanceState)
    }

}
