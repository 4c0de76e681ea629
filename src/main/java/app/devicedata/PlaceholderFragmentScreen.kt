package app.devicedata

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.payments.placeholder.PlaceholderType
import app.payments.placeholder.SimplyPlaceholderFragment
import navigation4.Screen
import tariff.AccessType
import ui.velviViaServices.DorteDorServicePagerFragment

/**
 * The payments tab of the main screen: a sub-account or a B2B user gets the matching placeholder,
 * every other user the payment services pager.
 */
class PlaceholderFragmentScreen(
    private val viewType: AccessType?,
    private val isSubAccount: Boolean,
) : Screen {

    override fun getScreenName(): String = PlaceholderFragmentScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment {
        val type = when {
            isSubAccount -> PlaceholderType.SUB_ACCOUNT
            viewType == AccessType.B2B -> PlaceholderType.B2B
            else -> return DorteDorServicePagerFragment()
        }
        return SimplyPlaceholderFragment().apply {
            arguments = bundleOf("placeholder_type" to type.name)
        }
    }
}
