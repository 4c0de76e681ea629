/*
 * A fragment-based screen that returns DeviceNumberFragment.newInstance instead of an activity
 * intent.
 */
package my.beeline.hub.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.auth.fwa.DeviceNumberFragment

class FwaScreen : Screen() {

    /**
     * fragmentFactory is ignored here, and newInstance is read as a property, not called.
     */
    override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
        return DeviceNumberFragment.newInstance
    }
}
