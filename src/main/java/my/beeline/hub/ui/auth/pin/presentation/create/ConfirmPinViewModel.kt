/*
 * Drives the second step of PIN creation, where the user re-enters a PIN that is compared with
 * args.pinToCheck from the previous step. On a match it shows loading, saves the PIN, runs the
 * auth use case and then picks the next screen. On a mismatch it vibrates, clears the input and
 * shows a wrong-PIN error; this class places no limit on retries. Only digit and backspace events
 * are handled, and every other event is ignored.
 */
package my.beeline.hub.ui.auth.pin.presentation.create

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.experiments.Experiments
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.ShowcaseScreen
import my.beeline.hub.navigation.WelcomeB2BScreen
import my.beeline.hub.ui.auth.pin.di.ConfirmPinArgs
import my.beeline.hub.ui.auth.pin.di.PinComponent
import my.beeline.hub.ui.auth.pin.domain.ConfirmPinUseCases
import my.beeline.hub.ui.auth.pin.domain.PinBuilder
import tariff.AccessType

class ConfirmPinViewModel(
    private val useCases: ConfirmPinUseCases,
    private val preferences: Preferences,
    private val router: Router,
    private val localizationManager: LocalizationManager,
    private val deeplinkHolder: DeeplinkHolder,
    private val args: ConfirmPinArgs
) : InstanceKeeperViewModel() {

    private val _stateFlow = MutableStateFlow(
        PinComponent.State(
            toolbarTitle = localizationManager.getString("access_code"),
            title = localizationManager.getString("pin_action_confirm")
        )
    )
    val state: StateFlow<PinComponent.State> = _stateFlow.asStateFlow()

    private val pinBuilder = PinBuilder()

    init {
        Experiments.fetchAndActivate()
    }

    /**
     * A stored deeplink takes priority over account type: the stack becomes MainScreen, then
     * DeepLinkScreen. Without a deeplink, a B2B viewType goes to WelcomeB2BScreen and any other
     * value goes to ShowcaseScreen.
     */
    private fun navigateToNextScreen() {
        val deeplink = deeplinkHolder.popDeeplink()
        if (deeplink != null) {
            router.navigateTo(MainScreen())
            router.navigateTo(DeepLinkScreen(deeplink))
        } else if (preferences.viewType == AccessType.B2B) {
            router.navigateTo(WelcomeB2BScreen())
        } else {
            router.navigateTo(ShowcaseScreen())
        }
    }

    /**
     * Updates the indicator's filled count and the error in one state copy; null hides the error.
     */
    private fun showError(message: String?) {
        _stateFlow.update {
            it.copy(pinIndicatorState = it.pinIndicatorState.copy(filled = pinBuilder.length), error = message)
        }
    }

    fun onEvent(event: PinComponent.Event) {
        when (event) {
            is PinComponent.Event.DigitClick -> {
                // append returns false once the PIN is complete
                val pinCompleted = !pinBuilder.append(event.digit)
                showError(null)

                if (pinCompleted) {
                    val pin = pinBuilder.string
                    // This is an exact string comparison. For example, "1243" against a pinToCheck
                    // of "1234" fails, and the builder is cleared so the user starts over.
                    if (pin == args.pinToCheck) {
                        // isLoading stays true from here on while the PIN is saved, auth runs and
                        // navigation is launched.
                        _stateFlow.update { it.copy(isLoading = true) }

                        useCases.savePin.execute(pin)
                        useCases.auth.execute()

                        viewModelScope.launch {
                            navigateToNextScreen()
                        }
                    } else {
                        useCases.vibrate.execute()
                        pinBuilder.clear()
                        showError(localizationManager.getString("pin_error_wrong"))
                    }
                }
            }

            is PinComponent.Event.BackspaceClick -> {
                pinBuilder.deleteLast()
                showError(null)
            }

            else -> Unit
        }
    }
}
