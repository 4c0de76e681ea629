/*
 * Loads payment service actions from the repository and publishes them through one state flow for
 * the screen. Construction starts a load at once, and loadServices can be called again to retry.
 * On success each returned info is mapped to a service item and wrapped in an immutable list. On
 * either failure type only the fail flag is raised.
 */
package app.payments.services

import app.money.ErrorResult
import app.money.Failure
import app.money.Success
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.data.repository.velviVia.SimplyActionsRepository

class PaymentServicesViewModel(
    private val translator: Translator,
    private val repository: SimplyActionsRepository,
    private val mapper: ServiceItemMapper
) : ScopedViewModel() {

    val state = MutableStateFlow(
        PaymentServicesState(
            title = translator.translate("service_payment"),
            isLoading = false,
            services = null,
            fail = false
        )
    )

    init {
        loadServices()
    }

    fun loadServices() {
        // Reset before launching so a retry shows loading, with no stale items or earlier error.
        state.update { it.copy(isLoading = true, services = null, fail = false) }
        scope.launch {
            val result = repository.getPaymentServicesActions()
            when (result) {
                is Success -> {
                    val infoList = result.value.map { info ->
                        mapper.mapToServiceItem(info)
                    }
                    state.update {
                        it.copy(
                            isLoading = false,
                            services = ServicesState(items = ImmutableList(infoList))
                        )
                    }
                }
                is Failure,
                is ErrorResult -> {
                    // Services stay null here because the reset above already cleared them.
                    state.update { it.copy(isLoading = false, fail = true) }
                }
            }
        }
    }
}
