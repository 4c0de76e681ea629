package app.address

import address.AddressComponent
import address.AddressModel

// Действие для клика на городе

class CityClickAction(private val viewModel: AddressViewModel) {

    /**
     * The list is rebuilt from the items already loaded, with the entry whose id is "49" always
     * skipped.
     */
    suspend fun invoke() {
        // Null id or name becomes an empty string, so no city is dropped for missing fields.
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
