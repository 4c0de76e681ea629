/*
 * Navigation entry that identifies itself by its class name and builds a new VelnoTixFragment
 * directly on each request, without using the passed FragmentFactory.
 */
package velnotix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.velviViaServices.velnotix.VelnoTixFragment
import navigation4.Screen

class VelnoTixScreen : Screen {

    override fun getScreenName(): String = VelnoTixScreen::class.java.name

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment {
        return VelnoTixFragment()
    }
}
