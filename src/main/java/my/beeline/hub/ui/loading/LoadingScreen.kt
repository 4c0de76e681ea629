/*
 * Navigation screen that always builds a new LoadingFragment and ignores the given fragment
 * factory.
 */
package my.beeline.hub.ui.loading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.navigation.Screen

class LoadingScreen : Screen() {
    override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
        return LoadingFragment()
    }
}
