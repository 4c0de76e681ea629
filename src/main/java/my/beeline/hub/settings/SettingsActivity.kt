/*
 * Hosts the settings screen. It picks the new tabbed settings fragment or the old one from the
 * stored view type and forwards back presses to whichever fragment was added. The starting tab
 * comes from the intent's "tab" string.
 */
package my.beeline.hub.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.settings.di.injectFeatures
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.settings.adapter.SettingsTab
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.oldsettings.SettingsFragment
import tariff.AccessType
class SettingsActivity : BaseActivity() {

    data class Args(val tab: SettingsTab) {

        /**
         * No-argument form defaults to PROFILE.
         */
        constructor() : this(SettingsTab.PROFILE)
    }

    private val args by lazy {
        // Only "accounts" selects ACCOUNTS; a missing or any other value gives PROFILE.
        Args(
            when (intent.getStringExtra("tab")) {
                "accounts" -> SettingsTab.ACCOUNTS
                else -> SettingsTab.PROFILE
            }
        )
    }

    val preferences: Preferences by inject()

    private var fragment: Fragment? = null

    /**
     * Back is ignored entirely until onCreate has stored a fragment.
     */
    override fun onBackPressed() {
        val fragment = fragment ?: return

        if (fragment is SettingsFragment) {
            val shouldSkipDefaultBackAction = fragment.onBackPressed()

            if (!shouldSkipDefaultBackAction) super.onBackPressed()
        } else if (fragment is NewSettingsFragment) {
            // While the new settings UI is blocked, back presses are swallowed.
            val shouldSkipDefaultBackAction = fragment.viewModel.blockedUiFlow.value

            if (!shouldSkipDefaultBackAction) super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectFeatures()

        setToolbarTitle(localizationManager.getString("personal_settings"))

        // Mobile and agnostic view types get the new settings screen
        val fragment = if (preferences.viewType in listOf(AccessType.MOBILE, AccessType.AGNOSTIC)) {
            val settingsArgs = NewSettingsFragment.Args(args.tab)
            NewSettingsFragment().apply {
                arguments = bundleOf("args" to settingsArgs)
            }
        } else {
            SettingsFragment()
        }

        // Kept so onBackPressed can delegate to the fragment that was actually added.
        this.fragment = fragment
        addFragment(fragment, savedInstanceState)
    }
}
