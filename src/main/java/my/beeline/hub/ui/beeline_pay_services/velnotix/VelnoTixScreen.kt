/*
 * Each getFragment call returns a new VelnoTixFragment and does not use the given fragment
 * factory.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import my.beeline.hub.navigation.Screen

class VelnoTixScreen : Screen() {
    override fun getFragment(fragmentFactory: FragmentFactory): Fragment? =
        VelnoTixFragment()
}
