/*
 * Navigation entry whose name is the fully qualified class name; createFragment returns a new
 * AgnosticFragment and does not use the given factory.
 */
package agnostic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class AgnosticScreen : Screen {

    override fun getScreenName() = this::class.java.name
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment = AgnosticFragment()
}
