/*
 * Defines what a screen component exposes: a state stream with a loading flag and an optional
 * error, payments-root navigation events, and a refresh action.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix.di

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.beeline_pay_services.paymentsroot.domain.PaymentsRootNavigationEvent

interface VelnoTixComponent {
    val state: StateFlow<State>
    val navigationEvents: SharedFlow<PaymentsRootNavigationEvent>

    fun onRefresh()

    /**
     * The defaults give a state that is not loading and has no error.
     */
    data class State(
        val isLoading: Boolean = false,
        val error: Error? = null,
    ) {
        data class Error(
            val title: String,
            val description: String,
        )
    }
}
