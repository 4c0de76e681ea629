/*
 * Handles the result of a confirmation step for the orders date filter. On confirmation with both
 * dates present, it builds a date range whose label uses the short date format and whose bounds
 * use the ISO format. It writes that range over the last available range in the orders UI state
 * and makes it the current selection. In every outcome it then pops the navigation stack.
 */
package app.elmetix

import com.arkivanov.decompose.router.stack.pop
import confirmation.ConfirmationComponent.ConfirmationState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import my.beeline.hub.feature.elmetix.DefaultObbeFenComponent
import my.beeline.hub.feature.elmetix.ObbeFenComponent.State.WeldeTecOrderDateRange
import java.util.Date

class FixedOrderIntervalHandler(
    private val receiver: DefaultObbeFenComponent,
) : Function1<ConfirmationState, Unit> {
    /**
     * Implementing Function1 lets the handler be passed wherever a (ConfirmationState) -> Unit
     * callback is expected.
     */
    override fun invoke(state: ConfirmationState) {
        when (state) {
            is ConfirmationState.Confirmed -> {
                // Обрабатываем выбранный диапазон дат
                val startDate = state.startDate
                val endDate = state.endDate

                // If either timestamp is null, no range is built and the UI state is left
                // untouched, but the screen is still popped; Date reads each Long as epoch
                // milliseconds.
                if (startDate != null && endDate != null) {
                    // Форматируем диапазон дат в строку
                    val formattedDateRange =
                        "${receiver.store.filterPreferencesSource.shortDateFormat.format(Date(startDate))} \u2013 " +
                            receiver.store.filterPreferencesSource.shortDateFormat.format(Date(endDate))
                    // The selection keeps both ends in isoDateFormat, while the display text uses
                    // shortDateFormat joined by an en dash, so the two formats can differ.
                    val formattedStartDate = receiver.store.filterPreferencesSource.isoDateFormat.format(Date(startDate))
                    val formattedEndDate = receiver.store.filterPreferencesSource.isoDateFormat.format(Date(endDate))

                    // Создаем новый диапазон дат
                    val newDateRange = WeldeTecOrderDateRange(
                        name = formattedDateRange,
                        start = formattedStartDate,
                        end = formattedEndDate,
                    )

                    // Заменяем последний диапазон в списке доступных новым и выбираем его
                    receiver.store.ordersUiState.update { currentState ->
                        val currentRanges = currentState.dateRangeFilter.available
                        // With an empty list nothing is replaced, yet currentSelection below still
                        // becomes the new range, so the selection is then not among the available
                        // ranges.
                        val newRanges = if (currentRanges.isEmpty()) {
                            // Пустой список оставляем как есть
                            currentRanges
                        } else {
                            val mutableList = currentRanges.toMutableList()
                            // The final entry is overwritten rather than a new one appended, so
                            // the count is kept: three ranges stay three, with the third becoming
                            // the chosen interval.
                            mutableList[mutableList.lastIndex] = newDateRange
                            mutableList.toPersistentList()
                        }
                        currentState.copy(
                            dateRangeFilter = currentState.dateRangeFilter.copy(
                                available = newRanges,
                                currentSelection = newDateRange,
                            ),
                        )
                    }
                }
                // The pop comes after the state update, so the confirmation screen closes only
                // once the new selection has been written.
                receiver.navigation.pop()
            }
            is ConfirmationState.Dismissed -> {
                // Dismissal only closes the screen and leaves the current filter selection as it
                // was.
                receiver.navigation.pop()
            }
        }
    }
}
