/*
 * Hosts the personal settings screen. It shows a single SettingsFragment and lets that fragment
 * decide whether it handles a back press.
 */
package my.beeline.hub.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.oldsettings.SettingsFragment
import hub.app.ui.screens.base.activity.BaseFragmentHostActivity

class SettingsActivity : BaseFragmentHostActivity() {

    /**
     * This one instance is both shown and asked in onBackPressed.
     */
    private val settingsViewModel: SettingsFragment = SettingsFragment()
    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    override fun onBackPressed() {
        // The fragment consumes the back press while its view model blocks the UI.
        if (!settingsViewModel.onBackPressed()) {
            // Reached only when the fragment's onBackPressed returns false.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(localizer.get("personal_settings"))


        showFragment(settingsViewModel)
    }
}
