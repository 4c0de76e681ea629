/*
 * Hosts a single country-selection fragment under a toolbar titled with the translated "roaming"
 * key, with the toolbar details button shown.
 */
package my.beeline.hub.ui.main.dashboard.roaming.country

import android.os.Bundle
import app.ui.base.BaseActivity2

class SelectCountryActivity : BaseActivity2() {

    private val countryFragment = SelectCountryFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.translate("roaming"))
        showToolbarDetailsButton()
        addFragment(countryFragment, savedInstanceState)
    }

}
