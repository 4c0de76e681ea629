/*
 * Navigation screen that builds the dashboard fragment: for the FULL_AGNOSTIC access type it
 * delegates to the injected agnostic screen, otherwise it creates a DashboardFragment whose bundle
 * holds the enabled, section, badge and selected values under the "args" key.
 */
package app.devicedata

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dashboard4.OfferType
import my.beeline.hub.ui.dashboard.DashboardFragment
import navigation4.Screen
import tariff.AccessType

class DashboardScreen(
    private val isEnabled: Boolean,
    private val section: OfferType?,
    private val badgeCount: Int?,
    private val isSelected: Boolean,
    private val viewType: AccessType?,
    private val agnosticScreen: Screen
) : Screen {

    /**
     * Every instance reports the same fully qualified class name, whatever its constructor values.
     */
    override fun getScreenName(): String = DashboardScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        // Only the agnostic branch can yield null here, since the DashboardFragment branch always
        // returns a fragment.
        return (if (viewType == AccessType.FULL_AGNOSTIC) agnosticScreen.createFragment(
            fragmentFactory
        ) else
            DashboardFragment().apply {
                this.arguments = bundleOf(
                    "args" to DashboardFragment.Args(
                        isEnabled,
                        section,
                        badgeCount,
                        isSelected
                    )
                )
            })
            // The agnostic screen gave no fragment: use a plain fallback one
            ?: FallbackFragment::class.java.newInstance() as Fragment
    }


}
