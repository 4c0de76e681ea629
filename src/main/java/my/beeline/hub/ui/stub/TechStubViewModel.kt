/*
 * Fetches the technical-stub state from TechStubRepository and publishes it through a StateFlow.
 * Loading status and errors go out as single-use events on the base class's LiveData.
 */
package my.beeline.hub.ui.stub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.stub.StubResponse
import my.beeline.hub.data.repository.core.stub.TechStubRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class TechStubViewModel(private val stubRepository: TechStubRepository): BaseViewModel() {

    private var subStateRequested: Boolean = false
    private val serviceAvailability = MutableStateFlow<StubResponse?>(null)
    val serviceAvailable: StateFlow<StubResponse?> get() = serviceAvailability

    fun getSubState() {
        // The flag drops calls made while a request is in flight; it is cleared as soon as the
        // repository returns, before the result is handled.
        if (!subStateRequested) {
            subStateRequested = true
            viewModelScope.launch {
                loadingStatus.postValue(Event(Status.LOADING))
                val response = stubRepository.getTechStubState()
                subStateRequested = false
                val result = response.data
                val t = response.exception
                // An exception or missing data counts as failure. Otherwise the result replaces
                // the flow's value, and StateFlow does not emit again for an equal value.
                if (t != null || result == null) {
                    loadingStatus.postValue(Event(Status.ERROR))
                    @Suppress("UNCHECKED_CAST")
                    errorLiveData.postValue(Event(t) as Event<Exception>)
                }
                else {
                    loadingStatus.postValue(Event(Status.SUCCESS))
                    serviceAvailability.value = result
                }
            }
        }
    }
}
