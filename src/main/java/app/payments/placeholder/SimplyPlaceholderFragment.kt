/*
 * A fragment that shows the placeholder screen in Compose. When its view is created, it reads the
 * placeholder type from its arguments and resolves a header component from its Koin scope. It
 * combines these with a Decompose context into a PlaceholderComponent and draws that inside the
 * default Theme.
 */
package app.payments.placeholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.defaultComponentContext
import app.designsystem.theme.Theme
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import compose.createComposeView
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.beeline_pay_services.di.PaymentsHeaderAnalyticsKeyProvider

@OptIn(KoinInternalApi::class)
class SimplyPlaceholderFragment: Fragment() {

  /**
   * Despite its name, this holds the fragment's Koin scope itself, resolved once on first access.
   */
  private val headerComponentProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    getKoinScope()
  }

  /**
   * Lazy, so it is created once per fragment instance and reused however often the view is built.
   */
  private val componentContext by lazy { defaultComponentContext(activity?.onBackPressedDispatcher) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = createComposeView {
    // The component context is built once per fragment and tied to this fragment and the
    // activity's back dispatcher.
    val args = componentContext
    // A missing argument or missing bundle falls back to SUB_ACCOUNT. Otherwise the string must
    // exactly match an enum name: "B2B" gives B2B, while any other text makes valueOf throw
    // IllegalArgumentException.
    val type = arguments?.getString("placeholder_type")?.let {
      PlaceholderType.valueOf(it)
    } ?: PlaceholderType.SUB_ACCOUNT
    // The header gets the same context plus an analytics key provider as Koin parameters.
    val headerComponent = headerComponentProvider.get<HeaderComponent> { parametersOf(args, PaymentsHeaderAnalyticsKeyProvider()) }
    // A rebuilt component still gets the retained view model, because PlaceholderComponent looks
    // it up in this context's instance keeper.
    val component = PlaceholderComponent(
      componentContext = args,
      placeholderType = type,
      headerComponent = headerComponent
    )

    Theme {
      SimplyPlaceholderContent(component = component)
    }
  }
}
