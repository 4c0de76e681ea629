/*
 * Loads quick-action buttons from the repository into one state flow, once on construction and
 * again on each refresh. Each load clears the buttons and the fail flag and sets loading. A
 * coroutine then maps the API result either to buttons or to the fail flag.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.repository.beeline_pay.SimplyActionsRepository
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.navigation.AppBlockerProvider

internal class ElvaTorViewModel(
    blockerProvider: AppBlockerProvider,
    private val repository: SimplyActionsRepository,
): InstanceKeeperViewModel() {

    /**
     * quickButtonsEnabled is fixed at construction. It is true for a sub-account or an unblocked
     * status and false only for a blocked main account, and reloads never change it.
     */
    private val _state =
        MutableStateFlow(ElvaTorComponent.State(quickButtonsEnabled =  blockerProvider.isSubAccount || !blockerProvider.isStatusBlocked))

    val state: StateFlow<ElvaTorComponent.State>
        get() = _state.asStateFlow()

    init { loadQuickActions() }

    fun loadQuickActions() {
        // Clearing the buttons here means a refresh shows the shimmer rather than stale buttons.
        _state.update { it.copy(isLoading = true, quickButtons = ImmutableList(null), fail = false) }
        viewModelScope.launch {
            val result = repository.getActions()
            if (result is ApiSuccess) {
                _state.update { it.copy(isLoading = false, quickButtons = ImmutableList(result.data)) }
            }
            if (result is ApiError) {
                _state.update { it.copy(isLoading = false, fail = true) }
            }
            if (result is ApiException) {
                _state.update { it.copy(isLoading = false, fail = true) }
            }
        }
    }
}
