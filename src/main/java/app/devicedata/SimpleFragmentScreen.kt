package app.devicedata

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.shop.ShopRootFragment
import navigation4.Screen

/**
 * The market tab of the main screen: the shop's root fragment, created directly.
 */
class SimpleFragmentScreen : Screen {

    override fun getScreenName(): String = SimpleFragmentScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = ShopRootFragment()
}
