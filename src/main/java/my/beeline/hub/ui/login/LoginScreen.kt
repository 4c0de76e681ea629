/*
 * Navigation entry that hands out a new LoginFragment on each getFragment call and ignores the
 * given factory.
 */
package my.beeline.hub.ui.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.navigation.Screen

class LoginScreen: Screen() {
    override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
        return LoginFragment.newInstance
    }
}
