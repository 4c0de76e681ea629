/*
 * Hosts the autopay-management screen: onCreate sets a toolbar titled by the localized
 * "manage_autopay" text, then shows the VelvirenFragment through the base host.
 */
package my.beeline.hub.ui.settings.velviren

import android.os.Bundle
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity
import my.beeline.hub.ui.oldsettings.velviren.VelvirenFragment

class VelvirenActivity : BaseFragmentHostActivity() {

    /**
     * Built when the activity is constructed, before onCreate shows it.
     */
    val velvirenFragment: VelvirenFragment = VelvirenFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(localizer["manage_autopay"])

        showFragment(velvirenFragment)
    }
}
