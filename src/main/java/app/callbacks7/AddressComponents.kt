/*
 * Renders the delivery-address form from a DeliveryState: a city dropdown, street, house and flat
 * fields and a comment field, stacked 16dp apart. The composables keep no form data of their own.
 * Every edit goes out through onInputChanged as a field key ("street", "house", "flat", "comment")
 * plus the new text, and a city pick goes through onCityChange. The caller must therefore write
 * these back into DeliveryState before the new values appear. The only local state is whether the
 * city dropdown is open.
 */
package app.callbacks7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.features.DeliveryState
import app.buynumber.delivery.cityDropdown
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import my.beeline.hub.coredata.models.ImmutableList

@Composable
internal fun AddressComponent(
    state: DeliveryState,
    onCityChange: (String) -> Unit,
    onInputChanged: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt on each recomposition from state.defaultInfo; when defaultInfo is null, null is what
    // reaches the ImmutableList constructor.
    val cities = ImmutableList(state.defaultInfo?.cityList)
    // The open flag survives recomposition through remember, but it resets to closed if this
    // composable leaves the composition.
    var cityExpanded by remember { mutableStateOf(false) }
    // Picking a city also closes the dropdown
    val onCitySelected: (String) -> Unit = { city ->
        onCityChange(city)
        cityExpanded = false
    }
    
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Shows the selected city's value, or an empty string when no city is selected; toggling
        // and dismissing change only the local flag.
        cityDropdown(
            expanded = cityExpanded,
            onExpandedChange = { cityExpanded = it },
            text = state.selectedCity?.value.orEmpty(),
            label = state.localization.city,
            onCityChange = onCitySelected,
            cities = cities,
            onDismiss = { cityExpanded = false }
        )
        
        // The error flag and the supporting text both come from streetError, so a non-null message
        // both marks the field and shows beneath it; Next moves focus onward.
        textField(
            value = state.street,
            onValueChange = { onInputChanged("street", it) },
            supportingText = state.streetError,
            label = { Text(state.localization.street) },
            error = state.streetError != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            maxLines = 1,
        )
        
        // House and flat share one row and report through the same onInputChanged, keyed "house"
        // and "flat".
        ApartmentNumberComponent(state, onInputChanged)
        
        // The comment field has no error state and no line limit, and Done ends input here.
        textField(
            value = state.comment,
            onValueChange = { onInputChanged("comment", it) },
            label = { Text(state.localization.comment) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        )
    }
}

/**
 * Places house and flat side by side, splitting the width left after the 8dp gap 45 to 55 by
 * weight; only the house field can show an error.
 */
@Composable
internal fun ApartmentNumberComponent(
    state: DeliveryState,
    onInputChanged: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        textField(
            value = state.house,
            onValueChange = { onInputChanged("house", it) },
            supportingText = state.houseError,
            label = { Text(state.localization.house) },
            error = state.houseError != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            maxLines = 1,
            modifier = Modifier.weight(.45f)
        )
        
        // Opens a numeric keyboard for the flat, but the typed text is passed on unfiltered.
        textField(
            value = state.flat,
            onValueChange = { onInputChanged("flat", it) },
            label = { Text(state.localization.flat) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            maxLines = 1,
            modifier = Modifier.weight(.55f)
        )
    }
}
