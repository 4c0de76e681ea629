/*
 * Navigation screen entry that ignores the given FragmentFactory and creates a new
 * SimplyMainFragment on every getFragment call.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import my.beeline.hub.navigation.Screen

class SimplyMainScreen : Screen() {

    override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
        return SimplyMainFragment()
    }
}
