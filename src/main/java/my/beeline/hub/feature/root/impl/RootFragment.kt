/*
 * Hosts the root component inside a fragment. On the first view creation, the Compose content
 * reads rootComponent, which lazily builds the component through a Koin-provided
 * RootComponentFactory. The factory gets a component context tied to the activity's back
 * dispatcher and a Destination translated from the RootDeeplink stored in the fragment arguments
 * under "deeplink". Each fragment instance builds its component once and reuses it when its view
 * is created again.
 */
package my.beeline.hub.feature.root.impl

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import app.designsystem.theme.Theme
import com.arkivanov.decompose.defaultComponentContext
import compose.createComposeView
import my.beeline.hub.feature.root.api.RootComponent
import my.beeline.hub.feature.root.api.RootComponent.Destination
import my.beeline.hub.feature.root.api.RootComponent.RootComponentFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal class RootFragment : Fragment() {

  /**
   * Despite its name, this holds the factory, not the component; it is resolved from the
   * fragment's Koin scope on first use.
   */
  private val rootComponentLazy =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      getKoinScope()
        .get<RootComponentFactory>()
    }

  private val rootComponentProvider =
    lazy {
      createRootComponent()
    }

  private val rootComponent: RootComponent by
    rootComponentProvider

  override fun onCreateView(
    inflater          : LayoutInflater,
    container         : ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    createComposeView {
      Theme {
        rootComponent.Render(
          modifier = Modifier.fillMaxSize()
        )
      }
    }

  private fun createRootComponent(): RootComponent {
    // Missing arguments, a missing key or a value of another type all fall back to
    // RootDeeplink.None; API 33 and above use the typed getParcelable.
    val deeplink =
      arguments?.let { args ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          args.getParcelable("deeplink", RootDeeplink::class.java)
        } else {
          @Suppress("DEPRECATION")
          args.getParcelable<Parcelable>("deeplink") as? RootDeeplink
        }
      }
        ?: RootDeeplink.None
    return rootComponentLazy
      .value
      .create(
        componentContext = defaultComponentContext(
          requireActivity().onBackPressedDispatcher
        ),
        deeplink = when (deeplink) {
          is RootDeeplink.External -> Destination.External(deeplink.url)
          is RootDeeplink.Internal -> Destination.Internal(deeplink.url)
          RootDeeplink.CheckPin    -> Destination.CheckPin
          RootDeeplink.None        -> Destination.None
        }
      )
  }
}
