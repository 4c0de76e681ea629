package geolocation.presentation

import app.feature.geolocation.ContactsResult
import kotlinx.collections.immutable.toImmutableList

private suspend fun GeolocationViewModel.loadCities() {
    // An Error result leaves the city list as it was.
    when (val result = repository.fetchContacts(userSession.get())) {
        is ContactsResult.Success -> {
            stateFlow.value = stateFlow.value.copy(
                cities = (result.data ?: emptyList()).map { it.name }.toImmutableList()
            )
        }
        is ContactsResult.Error -> {
        }
    }
}
