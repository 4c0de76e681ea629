/*
 * Collects the first entry of a new PIN. Once PinBuilder reports it complete, the model opens the
 * confirm screen with that PIN as its argument. It then clears the builder and the indicator, so
 * this screen is empty if the user comes back to it. Biometry and any other events are ignored.
 */
package my.beeline.hub.ui.auth.pin.presentation.create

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

class CreatePinViewModel(
    private val router: Router,
    localizationManager: LocalizationManager
) : InstanceKeeperViewModel() {

    private val _stateFlow = MutableStateFlow(
        PinComponent.State(
            toolbarTitle = localizationManager.getString("access_code"),
            title = localizationManager.getString("pin_action_create")
        )
    )
    val state: StateFlow<PinComponent.State> = _stateFlow.asStateFlow()

    private val pinBuilder = PinBuilder()

    /**
     * Only the filled count changes; this screen never sets an error.
     */
    private fun refreshIndicator() {
        _stateFlow.update {
            it.copy(pinIndicatorState = it.pinIndicatorState.copy(filled = pinBuilder.length))
        }
    }

    fun onEvent(event: PinComponent.Event) {
        when (event) {
            is PinComponent.Event.DigitClick -> {
                // append returns false once the PIN is complete
                val pinCompleted = !pinBuilder.append(event.digit)
                refreshIndicator()

                if (pinCompleted) {
                    val pin = pinBuilder.string
                    router.navigateTo(PinScreen(PinType.CONFIRM, pin))
                    // The PIN has already been passed into PinScreen as a String, so clearing the
                    // builder leaves the confirm step's value untouched.
                    pinBuilder.clear()
                    refreshIndicator()
                }
            }

            is PinComponent.Event.BackspaceClick -> {
                pinBuilder.deleteLast()
                refreshIndicator()
            }

            else -> Unit
        }
    }
}
