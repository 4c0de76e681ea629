/*
 * Keeps the selected date range in a StateFlow, shows it through the date range picker screen, and
 * reports the user's choice to the caller through the output callback. Render collects the flow
 * and builds a remembered picker state from the start, end and locale. Confirming sends a
 * Confirmed result with both millis values and then stores them. Dismissing sends only Dismissed.
 * The locale comes from the app language preference when the component is built and is kept
 * through every update.
 */
package daterangepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import confirmation.ConfirmationComponent
import confirmation.ConfirmationComponent.ConfirmationState
import datepicker.DateRangePickerScreen
import datepicker.rememberDateRangePickerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.preferences.Preferences
import java.util.Locale

class DefaultDateRangePickerComponent internal constructor(
    componentContext: ComponentContext,
    private val output: (ConfirmationState) -> Unit,
    preferences: Preferences
) : ComponentContext by componentContext, ConfirmationComponent {

    /**
     * Starts with no range selected. The locale is read from preferences only once, in this
     * initializer, so a later language change does not reach a component that already exists.
     */
    private val state: MutableStateFlow<State> = MutableStateFlow(
        value = State(
            selectedStartDateMillis = null,
            selectedEndDateMillis = null,
            locale = Locale(preferences.appLanguage)
        )
    )

    private val states: StateFlow<State> = state
        .asStateFlow()

    @Composable
    override fun Render(modifier: Modifier) {
        val currentState by states.collectAsState()
        val state = rememberDateRangePickerState(
            selectedStartDateMillis = currentState.selectedStartDateMillis,
            selectedEndDateMillis = currentState.selectedEndDateMillis,
            locale = currentState.locale
        )
        DateRangePickerScreen(
            onDismiss = ::onDismiss,
            onConfirm = ::onConfirm,
            state = state
        )
    }

    /**
     * State is left untouched here, so the stored range stays whatever was last confirmed, or null
     * if nothing has been confirmed yet.
     */
    private fun onDismiss() {
        output(ConfirmationState.Dismissed)
    }

    private fun onConfirm(startDateMillis: Long?, endDateMillis: Long?) {
        output(
            ConfirmationState.Confirmed(
                startDate = startDateMillis,
                endDate = endDateMillis
            )
        )
        // Stores the confirmed range so the state reflects it after the caller has been notified.
        // The locale is copied from the current value, so only the two dates change.
        state.update { current ->
            State(
                selectedStartDateMillis = startDateMillis,
                selectedEndDateMillis = endDateMillis,
                locale = current.locale
            )
        }
    }

}
