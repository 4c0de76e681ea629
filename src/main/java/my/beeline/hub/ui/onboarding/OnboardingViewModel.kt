/*
 * Drives the onboarding screen. It starts in Loading, and on creation loads the client types from
 * the repository, builds the onboarding content for the first one and emits a Success holding all
 * tabs and that content. selectTab builds the content for another tab with the same repository
 * calls and emits a new Success. Because selectTab indexes the clientTypes list filled by that
 * first load, tab selection takes effect only after the load finishes. The button action leaves
 * onboarding through the router.
 */
package my.beeline.hub.ui.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.repository.core.OnboardingRepository
import my.beeline.hub.feature.root.LaunchScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel

class OnboardingViewModel(
    private val repository: OnboardingRepository,
    private val router: Router,
) : BaseViewModel() {

    private val stateFlow: MutableStateFlow<OnboardingViewState> =
        MutableStateFlow(OnboardingViewState.Loading)

    fun getState(): StateFlow<OnboardingViewState> = stateFlow.asStateFlow()

    /**
     * Filled by the init coroutine and empty until then, so a selectTab call made earlier finds no
     * entry and emits nothing.
     */
    var clientTypes: List<OnboardingClientType> = emptyList()

    init {

        viewModelScope.launch {
            clientTypes = repository.getOnboardingClientTypes()
            // With no client types, getOrNull(0) is null and the coroutine returns, so the state
            // stays Loading.
            val newState =
                clientTypes.getOrNull(0)?.let { clientType ->
                    Onboarding(
                        id = clientType.id,
                        illustrations = repository.getOnboardingIllustrations(clientType.id),
                        title = repository.getOnboardingTitle(clientType.id),
                        buttonName = repository.getButtonName(clientType.id),
                        items = repository.getOnboardingItems(clientType.id),
                    )
                } ?: return@launch
            stateFlow.emit(
                OnboardingViewState.Success(
                    tabs = clientTypes,
                    selectedOnboarding = newState,
                ),

                )
        }
    }

    fun selectTab(index: Int) {
        viewModelScope.launch {
            // An index outside the list, such as 3 with two tabs, gives null, so no state is
            // emitted.
            val selectedClientType = clientTypes.getOrNull(index)
            val clientTypeId = selectedClientType?.id
            // Fresh tabs for the emitted state; the cached list is left unchanged
            val onboardingClientTypes = repository.getOnboardingClientTypes()
            clientTypeId?.let {
                val newState = Onboarding(
                    id = clientTypeId,
                    illustrations = repository.getOnboardingIllustrations(clientTypeId),
                    title = repository.getOnboardingTitle(clientTypeId),
                    buttonName = repository.getButtonName(clientTypeId),
                    items = repository.getOnboardingItems(clientTypeId),
                )
                stateFlow.emit(
                    OnboardingViewState.Success(
                        tabs = onboardingClientTypes,
                        selectedOnboarding = newState,
                    ),

                )
            }

        }
    }

    /**
     * The onboarding button: onboarding ends and the app's start screen opens as the new root in a
     * new task; its start routing sends a user with a stored language on to login.
     */
    fun onOpenPermissionsClick() {
        router.newRootChain(LaunchScreen(true))
    }
}
