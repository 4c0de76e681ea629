/*
 * Navigation entry that names itself by its class name and always builds a new AuthErrorFragment,
 * ignoring the given factory.
 */
package app.auth.devicenumber

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class AuthErrorScreen : Screen {
	override fun getScreenName(): String {
		return AuthErrorScreen::class.java.name
	}

	override fun createFragment(fragmentFactory: FragmentFactory): Fragment {
		return AuthErrorFragment.newInstance()
	}

}
