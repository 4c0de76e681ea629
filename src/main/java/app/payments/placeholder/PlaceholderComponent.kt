/*
 * A Decompose component for the placeholder screen that exposes its view model's UI state as
 * viewState. The view model comes from Koin with the placeholder type as a parameter. It is stored
 * in the context's instance keeper, so it is created on the first lookup and reused while that
 * keeper lives.
 */
package app.payments.placeholder

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * @param placeholderType type of placeholder content
 * @property headerComponent top header component of the screen
 */
class PlaceholderComponent(
  componentContext: ComponentContext,
  placeholderType: PlaceholderType,
  val headerComponent: HeaderComponent
): ComponentContext by componentContext, KoinComponent {

  val viewState: StateFlow<State>

  init {
    // Keyed by class: if an instance already exists, the lambda is skipped, so placeholderType
    // only takes effect when the view model is first created.
    val wrapper = instanceKeeper.getOrCreate(PlaceholderViewModel::class) {
      get<PlaceholderViewModel> { parametersOf(placeholderType) }
    }

    viewState = wrapper.uiState
  }
}
