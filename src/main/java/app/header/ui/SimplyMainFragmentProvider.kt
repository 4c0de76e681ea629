/*
 * Exposes the main fragment as a navigation screen, named by this provider's class name and built
 * new on each request.
 */
package app.header.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class SimplyMainFragmentProvider : Screen {

    override fun getScreenName(): String = SimplyMainFragmentProvider::class.java.getName()

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = SimplyMainFragment()
}
