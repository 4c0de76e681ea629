package app.devicedata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.showcase.ShowcaseFragment
import navigation4.Screen

/**
 * The showcase tab of the main screen: the showcase fragment, instantiated by the fragment
 * factory from its class name.
 */
class ReflectiveFragmentScreen : Screen {

    override fun getScreenName(): String = ReflectiveFragmentScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment =
        fragmentFactory.instantiate(ShowcaseFragment::class.java.classLoader!!, ShowcaseFragment::class.java.name)
}
