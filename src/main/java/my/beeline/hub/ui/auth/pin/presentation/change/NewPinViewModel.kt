/*
 * Handles entry of a new PIN in the change-PIN flow. Digit and backspace events edit a PinBuilder,
 * and each edit republishes the builder's length as the indicator's filled count. When the builder
 * reports the PIN complete, the router opens the confirm screen with the entered string. State
 * starts with localized title and action texts and is exposed read-only.
 */
package my.beeline.hub.ui.auth.pin.presentation.change

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.auth.pin.di.PinComponent
import my.beeline.hub.ui.auth.pin.domain.PinBuilder
import my.beeline.hub.ui.auth.pin.domain.PinType

class NewPinViewModel(
  private val router: Router,
  localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

  private val mutableState = MutableStateFlow(
    PinComponent.State(
      localizationManager.getString("access_code"),
      localizationManager.getString("pin_action_new")
    )
  )

  val state: StateFlow<PinComponent.State> = mutableState.asStateFlow()

  private val pinBuilder = PinBuilder()

  /**
   * Copies both nested levels, so only the filled count changes and the other state fields stay as
   * they were.
   */
  private fun updatePinIndicator() = mutableState.update { current ->
    current.copy(pinIndicatorState = current.pinIndicatorState.copy(filled = pinBuilder.length))
  }

  fun onEvent(event: PinComponent.Event) {
    when (event) {
      is PinComponent.Event.DigitClick -> {
        // The result of append is negated, so a false return is taken to mean the PIN is complete.
        val isFilled = pinBuilder.append(event.digit).not()
        updatePinIndicator()
        if (isFilled) {
          // The builder is not cleared after navigating.
          router.navigateTo(PinScreen(PinType.CONFIRM, pinBuilder.string))
        }
      }
      PinComponent.Event.BackspaceClick -> {
        pinBuilder.deleteLast()
        updatePinIndicator()
      }
      else -> Unit
    }
  }
}
