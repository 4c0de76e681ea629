/*
 * Drives a screen where the user picks a delivery date and time slot for an existing order and
 * then commits it. loadDateTime fetches the slots and publishes them through uiState.
 * onDateTimeSelected records the user's pick inside that DateTime state. assignTimeSlot sends the
 * picked slot, reports an analytics event and ends in OrderCreated or Error. loadDateTime must run
 * first, because it stores the order id and the isInitial flag that the later calls rely on.
 */
package my.beeline.android.syritro.features.orders.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderCreateUseCase
import my.beeline.android.syritro.features.orders.domain.SyriTroOrderDateTimeUseCase
import my.beeline.android.syritro.features.orders.model.NoDateTimeSlotsAvailableException
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUISelectableModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUISelectedModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateTimeUIState
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderDateUIModel
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderTimeUIModel
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.BaseViewModel

class SyriTroOrderDateTimeViewModel(
    private val preferences: Preferences,
    private val dateTimeUseCase: SyriTroOrderDateTimeUseCase,
    private val orderCreateUseCase: SyriTroOrderCreateUseCase,
    private val analytics: AnalyticsReporter,
) : BaseViewModel() {

    /**
     * Stays 0 until loadDateTime stores the real id, and assignTimeSlot sends whatever value is
     * here.
     */
    private var orderId = 0
    private val mutableUiState: MutableStateFlow<SyriTroOrderDateTimeUIState> =
        MutableStateFlow(SyriTroOrderDateTimeUIState.Loading)
    /**
     * Kept from the last loadDateTime call and later picks which of the two analytics event names
     * is reported.
     */
    private var isInitial = true
    val uiState: StateFlow<SyriTroOrderDateTimeUIState> = mutableUiState.asStateFlow()

    fun loadDateTime(orderId: Int, isInitial: Boolean) {
        this.orderId = orderId
        this.isInitial = isInitial
        // Loading replaces any earlier DateTime state, so a previous selection is dropped on
        // reload.
        mutableUiState.update { SyriTroOrderDateTimeUIState.Loading }
        viewModelScope.launch {
            try {
                val dates = dateTimeUseCase.getAvailableDateTimeSlots(orderId, isInitial)
                mutableUiState.update {
                    // Each domain date becomes one selectable entry holding its date, weekday and
                    // mapped slots, with no selection yet.
                    SyriTroOrderDateTimeUIState.DateTime(
                        dates.map { timeModel ->
                            SyriTroOrderDateTimeUISelectableModel(
                                SyriTroOrderDateUIModel(
                                    timeModel.date.date,
                                    timeModel.date.weekday,
                                ),
                                timeModel.timeSlots.map {
                                    SyriTroOrderTimeUIModel(
                                        it.id,
                                        it.timeSlot,
                                    )
                                },
                            )
                        },
                    )
                }
            } catch (e: NoDateTimeSlotsAvailableException) {
                // An empty result gets its own state, caught before the general branch below.
                mutableUiState.update { SyriTroOrderDateTimeUIState.TimeNotAvailable }
            } catch (e: Exception) {
                // Any other failure publishes OrderCreated using the stored order id and the two
                // flags false and true.
                mutableUiState.update { SyriTroOrderDateTimeUIState.OrderCreated(orderId.toString(), false, true) }
            }
        }
    }

    fun onDateTimeSelected(dateTime: SyriTroOrderDateTimeUISelectedModel) {
        // Picks are ignored unless slots are currently shown; for example, a tap during Loading
        // changes nothing.
        val currentState = mutableUiState.value as? SyriTroOrderDateTimeUIState.DateTime ?: return
        mutableUiState.update {
            SyriTroOrderDateTimeUIState.DateTime(
                dates = currentState.dates,
                selectedDateTime = dateTime,
            )
        }
    }

    fun assignTimeSlot() {
        // Null when the state is not DateTime, nothing is selected, or the selection has no time.
        val slotId = (mutableUiState.value as? SyriTroOrderDateTimeUIState.DateTime)?.selectedDateTime?.time?.slotId
        if (slotId == null) {
            mutableUiState.update { SyriTroOrderDateTimeUIState.Error }
        } else {
            // The slot id is already captured above, so replacing the DateTime state with Loading
            // does not lose it.
            mutableUiState.update { SyriTroOrderDateTimeUIState.Loading }
            viewModelScope.launch {
                try {
                    val orderModel = orderCreateUseCase.assignTimeSlot(orderId, slotId)
                    mutableUiState.update {
                        SyriTroOrderDateTimeUIState.OrderCreated(orderModel.id.toString())
                    }
                    // true maps to the NEW event name and false to the OLD one.
                    val timeRequestAnalyticsEvent =
                        if (isInitial) "FIX_DIAGNOSTICS_TIMESLOT_NEW" else "FIX_DIAGNOSTICS_TIMESLOT_OLD"
                    analytics.reportEvent(
                        Event(
                            timeRequestAnalyticsEvent,
                            bundleOf(
                                preferences.subAccount to null,
                            ),
                        ),
                    )
                } catch (e: Exception) {
                    // Reporting sits inside this try, so an exception thrown there also replaces
                    // OrderCreated with Error.
                    mutableUiState.update { SyriTroOrderDateTimeUIState.Error }
                }
            }
        }
    }
}
