/*
 * Lays out the delivery address form over DeliveryAddressState without keeping any field values
 * itself. The column holds a city dropdown over the state's city list, a helper or error line
 * under it, then street, house and flat fields and a comment field. Every edit is reported through
 * onItemSelected, tagged with its AddressField, and a picked city is reported through
 * onCitySelected. The caller stores the values and errors and passes them back in a new state,
 * which is the only way a field changes.
 */
package delivery.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import deliveryaddress.DeliveryAddressContract.AddressField
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.Dictionary

/**
 * The delivery address: the city picked from the regions, then street, house and flat, and the comment to the order.
 */
@Composable
fun AddressComponents(
    state: DeliveryAddressState,
    onCitySelected: (Dictionary) -> Unit,
    onItemSelected: (AddressField, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu's open state lives only here; picking a city also closes it.
    var cityExpanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Shows the selected city's value, or nothing when no city is chosen. The dropdown closes
        // both on a pick, after the caller has been told, and on a dismiss.
        ExposedRegionsDropdownMenuBox(
            expanded = cityExpanded,
            onExpandedChange = { cityExpanded = it },
            selectedCity = state.selectedCity?.value,
            cityLocalizationText = state.localization.city,
            onCityChanged = { city ->
                onCitySelected(city)
                cityExpanded = false
            },
            regions = ImmutableList(state.cityList),
            onDismissRequest = { cityExpanded = false },
        )
        // The city's error replaces the note that delivery is within the city.
        Text(
            text = state.cityError ?: state.localization.cityHelperText,
            color = if (state.cityError != null) InitiumTheme.colors.textColors.negative else InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption,
        )
        // Street and house each show their own error. A field takes the error style exactly when
        // its error text is non-null.
        InitiumTextField(
            value = state.street,
            onValueChange = { onItemSelected(AddressField.STREET, it) },
            label = { Text(state.localization.street) },
            isError = state.streetError != null,
            errorText = state.streetError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            singleLine = true,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // House and flat split the row equally through weight(1f).
            InitiumTextField(
                value = state.house,
                onValueChange = { onItemSelected(AddressField.HOUSE, it) },
                modifier = Modifier.weight(1f),
                label = { Text(state.localization.homeNumber) },
                isError = state.houseError != null,
                errorText = state.houseError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                singleLine = true,
            )
            // Flat is given a number keyboard and no error arguments, unlike house.
            InitiumTextField(
                value = state.flat,
                onValueChange = { onItemSelected(AddressField.FLAT, it) },
                modifier = Modifier.weight(1f),
                label = { Text(state.localization.flatNumber) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                singleLine = true,
            )
        }
        // The comment field is not marked singleLine. Its Done action ends the keyboard chain that
        // the Next actions above lead through.
        InitiumTextField(
            value = state.comment,
            onValueChange = { onItemSelected(AddressField.COMMENT, it) },
            label = { Text(state.localization.comment) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        )
    }
}
