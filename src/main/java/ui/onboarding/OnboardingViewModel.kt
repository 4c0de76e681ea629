/*
 * Loads onboarding content once, when the view model is created, and publishes it through a state
 * flow. A coroutine in viewModelScope first fetches the client-type tabs. For the first tab's
 * client type, it then makes four sequential repository calls and combines their results into a
 * Success state. Until that finishes, the state stays at its initial value.
 */
package ui.onboarding

import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.SelectedOnboarding
import my.beeline.hub.data.repository.core.OnboardingRepository

class OnboardingViewModel(
    private val repository: OnboardingRepository,
) : BaseViewModel() {

    private val _state: MutableStateFlow<OnboardingState> = MutableStateFlow(
        value = OnboardingState.OnboardingInitialState,
    )

    val state: MutableStateFlow<OnboardingState> = _state
    private var tabs: List<OnboardingTab> = emptyList()

    init {
        // Runs until the view model's scope is cancelled; an exception from any repository call is
        // not caught in this block.
        viewModelScope.launch {
            tabs = repository.getOnboardingClientTypes()
            // If the tab list is empty or the client type is null, nothing is published and the
            // state stays initial, with no error state.
            tabs.getOrNull(0)?.clientType?.let { clientType ->
                val onboardingIllustrations = repository.getOnboardingIllustrations(
                    clientType = clientType,
                )
                val onboardingTitle = repository.getOnboardingTitle(
                    clientType = clientType,
                )
                val buttonName = repository.getButtonName(
                    clientType = clientType,
                )
                val onboardingItems = repository.getOnboardingItems(
                    clientType = clientType,
                )

                // The full tab list is kept alongside the first tab's details, so the screen gets
                // both in one emission.
                _state.value = OnboardingState.Success(
                    tabs = tabs,
                    selectedOnboarding = SelectedOnboarding(
                        clientType = clientType,
                        title = onboardingTitle,
                        buttonName = buttonName,
                        onboardingIllustrations = onboardingIllustrations,
                        onboardingItems = onboardingItems,
                    )
                )
            }
        }
    }
}
