/*
 * Checks the old PIN before a new one is set. Once the PinBuilder is complete, checkPin decides
 * the path. A match opens the new-PIN screen with the old PIN and resets entry. A mismatch
 * vibrates, clears entry and increments the attempt count, which either shows an error message or,
 * when blocked, logs analytics and logs out. Every edit goes through updateError.
 */
package my.beeline.hub.ui.auth.pin.presentation.change

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.analytics.PinAnalytics
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.auth.pin.di.PinComponent
import my.beeline.hub.ui.auth.pin.domain.IncrementPinAttemptUseCase
import my.beeline.hub.ui.auth.pin.domain.OldPinUseCases
import my.beeline.hub.ui.auth.pin.domain.PinBuilder
import my.beeline.hub.ui.auth.pin.domain.PinType

class OldPinViewModel(
  private val useCases: OldPinUseCases,
  private val router: Router,
  private val pinAnalytics: PinAnalytics,
  localizationManager: LocalizationManager,
) : InstanceKeeperViewModel() {

  private val mutableState = MutableStateFlow(
    PinComponent.State(
      localizationManager.getString("access_code"),
      localizationManager.getString("pin_action_old")
    )
  )

  val state: StateFlow<PinComponent.State> = mutableState.asStateFlow()

  private val pinBuilder = PinBuilder()

  /**
   * Sets the error and the current builder length in one update, so every call also refreshes the
   * indicator. Passing null clears the error.
   */
  private fun updateError(error: String?) = mutableState.update { current ->
    current.copy(
      error = error,
      pinIndicatorState = current.pinIndicatorState.copy(filled = pinBuilder.length)
    )
  }

  fun onEvent(event: PinComponent.Event) {
    when (event) {
      is PinComponent.Event.DigitClick -> {
        val isFilled = pinBuilder.append(event.digit).not()
        // Removes any earlier error as soon as a new digit is typed.
        updateError(null)
        if (isFilled) {
          val enteredPin = pinBuilder.string
          if (useCases.checkPin.execute(enteredPin)) {
            router.navigateTo(PinScreen(PinType.NEW, enteredPin))
            // Cleared after navigating, and updateError then publishes a filled count of zero.
            pinBuilder.clear()
            updateError(null)
          } else {
            useCases.vibrate.execute()
            pinBuilder.clear()
            // Result types other than Error and Blocked leave the state unchanged.
            when (val result = useCases.incrementPinAttempt.execute()) {
              is IncrementPinAttemptUseCase.Result.Error -> updateError(result.message)
              is IncrementPinAttemptUseCase.Result.Blocked -> {
                pinAnalytics.noNumberOfAttemptsLeft()
                useCases.logout.execute()
              }
              else -> Unit
            }
          }
        }
      }
      PinComponent.Event.BackspaceClick -> {
        pinBuilder.deleteLast()
        updateError(null)
      }
      else -> Unit
    }
  }
}
