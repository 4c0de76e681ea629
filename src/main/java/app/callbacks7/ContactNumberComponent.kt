/*
 * Phone-number field for the delivery form. It displays input through a single mask that formats
 * characters into a +7 number, and it reports each edit under the key "phone". Whether the field
 * shows an error, and the text beneath it, both depend on errorText.
 */
package app.callbacks7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.buynumber.delivery.DeliveryState.LocalizationText
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import text.mask.MaskRule
import text.mask.MaskedTextTransformer

@Composable
internal fun ContactNumberComponent(
    value: String,
    localization: LocalizationText,
    errorText: String?,
    onInputChanged: (String, String) -> Unit,
    modifier: Modifier = Modifier,
) = textField(
    transformer = MaskedTextTransformer(phoneMasks),
    modifier = modifier.fillMaxWidth(),
    value = value,
    // The error replaces the hint while there is one
    supportingText = if (errorText.isNullOrEmpty()) localization.numberRegistration else errorText,
    label = { Text(localization.contactNumber) },
    error = errorText !== null,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
    maxLines = 1,
    onValueChange = { onInputChanged("phone", it) },
)

/**
 * A single rule whose predicate accepts only digit characters for the pattern's # positions.
 */
private val phoneMasks = listOf(
    MaskRule("+7 (###) ### ## ##", { it.isDigit() })
)
