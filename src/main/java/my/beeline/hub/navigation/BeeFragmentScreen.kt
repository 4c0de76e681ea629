/*
 * Screen whose fragment comes from a supplied lambda given the FragmentFactory; a non-null key
 * replaces the inherited screenKey, which AppNavigator uses as tag and back stack name.
 */
package my.beeline.hub.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import kotlin.jvm.JvmOverloads

open class BeeFragmentScreen @JvmOverloads constructor(
    private val key: String? = null,
    private val fragmentCreator: (FragmentFactory) -> Fragment
) : BeeScreen() {
    override val screenKey: String get() = key ?: super.screenKey
    override fun getFragment(fragmentFactory: FragmentFactory): Fragment? = fragmentCreator(fragmentFactory)
}
