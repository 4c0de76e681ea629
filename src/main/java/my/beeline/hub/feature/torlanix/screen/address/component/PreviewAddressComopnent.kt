/*
 * A fixed AddressComponent with hard-coded Russian localization, sample field text and an empty
 * suggestion list, so an address screen can be drawn without any logic behind it. Every handler is
 * a no-op, and nothing emits to state or bottomSheetAction, so the screen never changes from how
 * it is first shown.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class PreviewAddressComopnent : AddressComponent {
    /**
     * Declared as a read-only StateFlow, so callers cannot push updates; with loading set to
     * false, no spinner appears.
     */
    override val state: StateFlow<AddressComponent.State> = MutableStateFlow(
        AddressComponent.State(
            localization = AddressComponent.State.Localization(
                title = "Проверка подключения",
                enterAddressHint = "Выберите свой адрес из списка",
                city = "Город",
                street = "Улица/микрорайон",
                house = "№ дома",
                apartment = "№ квартиры",
                fallback = "Если адреса нет в списке,\nто подключение домашнего интернета пока невозможно",
                askLocation = "Не можете найти свой населенный пункт?",
                detailedDescription = "Подробное описание",
                continueButton = "Продолжить",
                mainScreen = "На главную",
            ),
            modalBottomSheetLocalization = AddressComponent.State.BottomSheetLocalization(
                title = "Выберите город",
                searchHint = "Поиск",
                empty = "Адреса нет",
                description = "Скорее всего Вашего адреса нет в списке адресов обслуживания",
            ),
            loading = false,
        )
    )

    /**
     * No replay buffer and no emitter, so collectors wait without ever receiving an item.
     */
    override val bottomSheetAction: SharedFlow<Int> = MutableSharedFlow<Int>()

    override val cityField = "Алматы"

    override val streetField = ""

    override val houseField = ""

    override val appartmentField = ""

    /**
     * This is the first three letters of cityField, so a search query and the chosen city can be
     * shown together.
     */
    override val searchField = "Алм"

    /**
     * The property type is inferred as MutableStateFlow, so unlike state, outside code can write
     * to it.
     */
    override val valueList = MutableStateFlow<List<AddressModel>>(
        mutableListOf()
    )


    override val fromTariff: Boolean = false

    override fun onAlternativeClick() {}

    override fun onAppartmentChange(text: String) {}

    override fun onBackClick() {}

    override fun onBottomSheetItemClick(addressModel: AddressModel) {}

    override fun onCityClick() {}

    override fun onContinueClick() {}

    override fun onHouseClick() {}

    override fun onSearchChange(text: String) {}

    override fun onStreetClick() {}

}
