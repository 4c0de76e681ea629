/*
 * Holds the delivery-address form state and loads delivery regions and reasons from
 * ASimManagerInteractor when constructed. The init block starts both requests in viewModelScope,
 * so they run as separate coroutines and are cancelled when the ViewModel is cleared. Only a
 * Success with non-null data replaces a list.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.domain.ASimManagerInteractor
class NewDeliveryInfoViewModel(
    private val aSimManagerInteractor: ASimManagerInteractor
) : ViewModel() {
    /**
     * These are Compose state holders, so screens that read them recompose when they change; each
     * starts as an empty string.
     */
    val street = mutableStateOf("")
    val house = mutableStateOf("")
    val note = mutableStateOf("")

    val deliveryRegions = MutableStateFlow<List<Dictionary>>(emptyList())
    private val reasons = MutableStateFlow<List<Dictionary>>(emptyList())

    init {
        loadDeliveryRegions()
        getReasons()
    }

    private fun getReasons() {
        viewModelScope.launch {
            val result = aSimManagerInteractor.getReason()
            when (result) {
                is Resource2.Error -> {}
                is Resource2.Success -> {
                    result.data?.let { reasons.emit(it) }
                }
                is Resource2.Loading -> {}
            }
        }
    }

    private fun loadDeliveryRegions() {
        viewModelScope.launch {
            val result = aSimManagerInteractor.getDeliveryRegions()
            // Error and Loading are ignored, so a failed request leaves deliveryRegions as the
            // empty list it started with.
            when (result) {
                is Resource2.Error -> {}
                is Resource2.Success -> {
                    result.data?.let { deliveryRegions.emit(it) }
                }
                is Resource2.Loading -> {}
            }
        }
    }
}
