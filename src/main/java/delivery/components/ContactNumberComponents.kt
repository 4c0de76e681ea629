/*
 * Renders the courier call-back number as a single field fed by the caller's number and error.
 * Every keystroke is sent back as onItemSelected(AddressField.NUMBER, text), so the caller must
 * store the text and pass it back in for the field to change.
 */
package delivery.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import deliveryaddress.DeliveryAddressContract.AddressField
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState.LocalizationText
import my.beeline.hub.designsystem.component.textfields.InitiumTextField

/**
 * The contact number the courier calls; while the number has an error, the error replaces the hint.
 */
@Composable
fun ContactNumberComponents(
    number: String,
    localization: LocalizationText,
    numberError: String?,
    onItemSelected: (AddressField, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The number keyboard only hints at the input method and does not restrict the content. Next
    // moves focus on to the following field.
    InitiumTextField(
        value = number,
        onValueChange = { onItemSelected(AddressField.NUMBER, it) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(localization.numberToCall) },
        isError = numberError != null,
        helperText = localization.courierWillCall,
        errorText = numberError,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        singleLine = true,
    )
}
