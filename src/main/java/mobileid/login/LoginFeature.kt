/*
 * Registers the login screen for navigation under its class name, creating a new LoginFragment on
 * each call.
 */
package mobileid.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class LoginFeature : Screen {

    override fun getScreenName(): String = LoginFeature::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment {
        return LoginFragment()
    }
}
