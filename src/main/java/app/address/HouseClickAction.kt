/*
 * Fetches houses for a street id and query and shows them as house suggestions, with uiState's
 * loading flag raised during the fetch and then cleared, followed by emitting 1 on effects.
 */
package app.address

import address.AddressComponent
import address.AddressModel
import app.money.Success
import kotlinx.coroutines.CoroutineScope

// === Действие для клика на дома ===

class HouseClickAction(
    private val viewModel: AddressViewModel,
    private val streetId: String,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The compare-and-set loop retries on a fresh snapshot, so a concurrent change to uiState
        // is not overwritten.
        do {
            val current = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(current, current.withLoading( true)))

        when (val result = viewModel.dataSource.fetchPair(streetId, query)) {
            is Success<*> -> {
                val houses = result.value
                // An empty result or a non-Success result leaves the previous address list on
                // screen.
                if (houses.isNotEmpty()) {
                    // Entries without a houseId are dropped; a null house name becomes an empty
                    // string.
                    val mapped = houses.mapNotNull { dto ->
                        dto.houseId?.let { id ->
                            AddressModel(
                                id = id,
                                name = dto.house ?: "",
                                type = AddressComponent.AddressType.House
                            )
                        }
                    }
                    viewModel.addressList.value = mapped.toMutableList()
                }
            }
            else -> Unit
        }
        // Reached after both Success and other results, so loading is cleared either way.
        do {
            val loading = viewModel.uiState.value
        } while (!viewModel.uiState.compareAndSet(loading, loading.withLoading( false)))
        viewModel.effects.emit(1)
    }
}
