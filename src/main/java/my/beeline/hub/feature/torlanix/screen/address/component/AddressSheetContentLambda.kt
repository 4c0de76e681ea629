/*
 * Holds one fixed composable sheet body that renders AddressBottomSheet with hard-coded Russian
 * texts and two city entries. Its selection and cancel handlers do nothing, so tapping an item or
 * cancelling has no effect.
 */
package my.beeline.hub.feature.torlanix.screen.address.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList

internal object AddressSheetContentLambda {

    /**
     * The lambda is built once, when the object initialises, and is passed as sheetContent by
     * ModalBottomSheetLambda. toMutableStateList turns the list into snapshot state that Compose
     * can observe, although nothing here changes it.
     */
    val Instance: @Composable ColumnScope.() -> Unit = {
        AddressBottomSheet(
            state = AddressComponent.State.BottomSheetLocalization(
                title = "Выберите город",
                searchHint = "Поиск",
                alertTitle = "Адреса нет",
                alertBody = "Скорее всего Вашего адреса нет в списке адресов обслуживания",
            ),
            valueList = listOf(
                AddressModel(
                    id = "1",
                    name = "Москва",
                    type = AddressComponent.Type.City,
                ),
                AddressModel(
                    id = "2",
                    name = "Санкт-Петербург",
                    type = AddressComponent.Type.City,
                ),
            ).toMutableStateList(),
            onItemSelected = { },
            cancelAction = "Ал",
            onCancel = { },
        )
    }
}
