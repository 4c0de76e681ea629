package my.beeline.hub.ui.beeline_pay_services.velnotix

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.beeline_pay_services.velnotix.di.VelnoTixComponent
import my.beeline.hub.ui.beeline_pay_services.velnotix.domain.VelnoTixUseCase
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.domain.PaymentsRootNavigationEvent

class VelnoTixViewModel(
    private val velnoTix: VelnoTixUseCase,
    private val localizationManager: LocalizationManager
) : InstanceKeeperViewModel() {

    private val _navigationEvents = MutableSharedFlow<PaymentsRootNavigationEvent>()
    val navigationEvents: SharedFlow<PaymentsRootNavigationEvent> = _navigationEvents.asSharedFlow()

    private val _state = MutableStateFlow<VelnoTixComponent.State>(VelnoTixComponent.State())
    val state: StateFlow<VelnoTixComponent.State> = _state.asStateFlow()

    /**
     * Loading starts when the view model is created, so the screen never has to ask for the first
     * load.
     */
    init {
        viewModelScope.launch {
            loadRegistration()
        }
    }

    /**
     * Each call starts a new load without cancelling one already running, so two loads can overlap
     * and each one emits its own event.
     */
    fun onRefresh() {
        viewModelScope.launch {
            loadRegistration()
        }
    }

    /**
     * Loading is set before the call and cleared after it; a registered user goes on to the
     * payments, an offer opens its link, and a failed check shows the error with its retry.
     */
    private suspend fun loadRegistration() {
        _state.value = VelnoTixComponent.State(true)
        val event = when (val result = velnoTix.execute()) {
            is VelnoTixUseCase.Result.ShouldRegister -> PaymentsRootNavigationEvent.Offer(result.url)
            VelnoTixUseCase.Result.IsRegistered -> PaymentsRootNavigationEvent.Payments
            VelnoTixUseCase.Result.Error -> null
        }
        _state.value = if (event != null) VelnoTixComponent.State() else VelnoTixComponent.State(
            error = VelnoTixComponent.State.Error(
                localizationManager.getString("error"),
                localizationManager.getString("fenvario_access_error"),
            ),
        )
        // The shared flow has no replay or buffer, so emit suspends until a collector takes the
        // event, and the event waits here until a collector is subscribed.
        if (event != null) {
            _navigationEvents.subscriptionCount.first { it > 0 }
            _navigationEvents.emit(event)
        }
    }
}
