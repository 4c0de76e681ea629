/*
 * Holds the route screen's selections and state. The zone listeners store the chosen ids and push
 * the button flag through a channel. The continue click moves stateFlow to loading, and loadRate
 * starts the Tolem request that later sets success or error. A value of -1 marks an unset zone and
 * null marks an unset route. A Channel hands each value to only one collector, so a second
 * collector of the button flow would split the values with the first.
 */
package app.transport.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import app.selection.BaseSelectionCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepository
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone

class TransportRouteViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val tolemRepository: TolemRepository
) : BaseViewModel() {
    /**
     * -1 means that no from zone has been chosen yet, and both listeners check for it.
     */
    var fromZoneId: Int = -1

    var toZoneId: Int = -1

    var routeId: Long? = null

    val ratesResult = MutableLiveData<Resource<RateTransportResponse>>()

    val formResult = MutableLiveData<Event<TransportFormModel>>()

    /**
     * Rendezvous channel: each send in the listeners suspends its launched coroutine until a
     * collector receives the value.
     */
    private val _buttonEnabledChannel = Channel<Boolean>()
    val buttonEnabledFlow = _buttonEnabledChannel.receiveAsFlow()

    /** Emits on every zone choice (the listeners' sends). */
    val zoneSelection get() = buttonEnabledFlow

    val routeIdsLiveData: MutableLiveData<HashMap<String, Long>> =
        MutableLiveData()

    /**
     * Reads the entry under the empty-string key each time the map changes. A missing key gives
     * null.
     */
    val routeIdLiveData: LiveData<Long?> =
        routeIdsLiveData
            .map { routeIds ->
                routeIds[""]
            }

    val stateFlow = MutableStateFlow<TransportRouteState>(TransportRouteState.EmptyState)

    val fromZoneListener = object : BaseSelectionCallback() {
        override fun onSelected(any: Any) {
            if (any is Int) {
                fromZoneId = any
                // The button is enabled only when both zones and a route are selected
                viewModelScope.launch {
                    // Example: from 3 with to still -1 sends false. Choosing to 5 next sends true,
                    // but only if routeId is non-null.
                    if (fromZoneId != -1 && toZoneId != -1 && routeId != null) {
                        _buttonEnabledChannel.send(true)
                    } else {
                        _buttonEnabledChannel.send(false)
                    }
                }
            }
        }
    }

    val toZoneListener = object : BaseSelectionCallback() {
        override fun onSelected(any: Any) {
            if (any is Int) {
                toZoneId = any
                // The button is enabled only when both zones and a route are selected
                viewModelScope.launch {
                    if (fromZoneId != -1 && toZoneId != -1 && routeId != null) {
                        _buttonEnabledChannel.send(true)
                    } else {
                        _buttonEnabledChannel.send(false)
                    }
                }
            }
        }
    }

    /** The screen answers the loading state by calling [loadRate]. */
    fun onContinueClicked() {
        // If the state is already LoadingState, the StateFlow treats the equal value as no change
        // and emits nothing.
        stateFlow.value = TransportRouteState.LoadingState
    }

    fun loadRate() {
        // Uses the zone ids as they are at call time, so a zone that was never chosen reaches
        // TolemZone.fromInt as -1.
        viewModelScope.launch { tolemRateLambda(Pair(TolemZone.fromInt(fromZoneId), TolemZone.fromInt(toZoneId))) }
    }
}
