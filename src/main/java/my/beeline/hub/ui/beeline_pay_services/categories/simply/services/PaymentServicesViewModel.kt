/*
 * Loads the payment services from the repository and publishes loading, result and failure as one
 * immutable state snapshot. Construction starts the first load, and loadServices can be called
 * again to retry. Each call first resets the state synchronously, then fills it in from a
 * coroutine in the view model scope. Successful items pass through ServiceInfoMapper and are
 * wrapped in an ImmutableList.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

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
import my.beeline.hub.localization.LocalizationManager

class PaymentServicesViewModel(
    private val localizationManager: LocalizationManager,
    private val repository: SimplyActionsRepository,
    private val serviceInfoMapper: ServiceInfoMapper,
) : InstanceKeeperViewModel() {

    /**
     * The title is resolved once at construction and carried through every later update, because
     * each update copies the current state.
     */
    private val mutableState = MutableStateFlow(
        PaymentServicesComponent.State(
            title = localizationManager.getString("service_payment"),
        ),
    )

    /**
     * A read-only view, so callers cannot push states themselves.
     */
    val state: StateFlow<PaymentServicesComponent.State>
        get() = mutableState.asStateFlow()

    init {
        loadServices()
    }

    fun loadServices() {
        // Clearing services and fail here means a retry after an error shows only the loading
        // state until the new response arrives.
        mutableState.update {
            it.copy(
                isLoading = true,
                services = null,
                fail = false,
            )
        }

        viewModelScope.launch {
            when(val response = repository.getPaymentServicesActions()) {
                is ApiSuccess -> {
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            services = PaymentServicesComponent.ServicesState(
                                ImmutableList(response.data.map {
                                    serviceInfoMapper.map(it)
                                })
                            ),
                        )
                    }
                }

                is ApiError -> {
                    val code = response.code
                    val message = response.message

                    // Both error kinds end in the same fail state, and services stay null from the
                    // reset above.
                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            fail = true,
                        )
                    }
                }

                is ApiException -> {
                    val throwable = response.e

                    mutableState.update {
                        it.copy(
                            isLoading = false,
                            fail = true,
                        )
                    }
                }
            }
        }
    }
}
