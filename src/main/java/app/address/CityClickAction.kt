/*
 * Turns the loaded items into city suggestions, excluding any item whose id is "49", publishes
 * them as the address list and emits 1 on effects.
 */
package app.address

import address.AddressComponent
import address.AddressModel
import kotlinx.coroutines.CoroutineScope

// Действие для клика на городе

class CityClickAction(private val viewModel: AddressViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null id or name becomes an empty string, so no item is dropped for it.
        val filtered = viewModel.items
            .filter { it.id != "49" }
            .map { dto ->
                AddressModel(
                    id = dto.id ?: "",
                    name = dto.name ?: "",
                    type = AddressComponent.AddressType.City
                )
            }
            .toMutableList()

        viewModel.addressList.value = filtered
        viewModel.effects.emit(1)
    }
}
