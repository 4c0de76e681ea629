package geolocation.presentation

import app.feature.geolocation.ContactsFetcher.ContactsResult
import geolocation.CityGeolocationComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The city load `CityPickerViewModel` launches in its scope: a suspend lambda over the view model
 * (the second argument is the completion of the compiler-made shape, unused here).
 */
class LoadCitiesCoroutine(
    private val viewModel: CityPickerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.loadCities() }).startCoroutineUninterceptedOrReturn(completion)
}

private suspend fun CityPickerViewModel.loadCities() {
    @Suppress("UNCHECKED_CAST")
    val stateFlow = stateFlow as MutableStateFlow<CityGeolocationComponent.State>
    // An Error result leaves the city list as it was.
    when (val result = cityRepository.fetchContacts(analytics.deviceId)) {
        is ContactsResult.Success -> {
            stateFlow.value = stateFlow.value.copy(
                cities = (result.data ?: emptyList()).map { it.name }.toImmutableList()
            )
        }
        is ContactsResult.Error -> {
        }
    }
}
