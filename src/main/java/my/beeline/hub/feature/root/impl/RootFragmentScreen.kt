/*
 * Opens the root feature as a fragment and stores the deeplink under the "deeplink" argument key
 * that RootFragment reads when it builds its component.
 */
package my.beeline.hub.feature.root.impl

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class RootFragmentScreen(
  private val deeplink: RootDeeplink
) : Screen {

  override fun createFragment(fragmentFactory: FragmentFactory): Fragment =
    RootFragment()
      .apply {
        arguments = bundleOf(Pair("deeplink", deeplink))
      }
}
