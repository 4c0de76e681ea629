/*
 * Fetches streets by key and shows them as street suggestions, with uiState's loading flag raised
 * during the fetch and then cleared, followed by emitting 1 on effects.
 */
package app.address

import address.AddressComponent
import address.AddressModel
import app.money.Success
import kotlinx.coroutines.CoroutineScope

// === Действие для клика на улицах ===

class StreetClickAction(
    private val viewModel: AddressViewModel,
    private val streetId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        do {
            val current = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(current, current.withLoading( true)))

        when (val result = viewModel.dataSource.fetchByKey(streetId)) {
            is Success<*> -> {
                val streets = result.value
                // A null or empty list, like a non-Success result, keeps the previous address
                // list.
                if (!streets.isNullOrEmpty()) {
                    // No entry is dropped here; a null id or name becomes an empty string.
                    val mapped = streets.map { dto ->
                        AddressModel(
                            id = dto.id ?: "",
                            name = dto.name ?: "",
                            type = AddressComponent.AddressType.Street
                        )
                    }
                    viewModel.addressList.value = mapped.toMutableList()
                }
            }
            else -> Unit
        }
        // Runs for every returned result, so the loading flag set above is cleared on failure too.
        do {
            val loading = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(loading, loading.withLoading( false)))
        viewModel.effects.emit(1)
    }
}
