/*
 * Draws the buy-number delivery form from one DeliveryComponent.State snapshot per recomposition
 * and sends every edit back up. Field edits go to onInputChanged tagged with their
 * DeliveryFieldType, a city pick goes to onCityChanged, and the order tap goes straight to the
 * component. The city menu's open flag lives in the caller's MutableState, which this code both
 * reads and writes. Values, errors and the price all come from that snapshot, so the form shows
 * whatever state the component last published.
 */
package my.beeline.hub.feature.buynumber.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.design.component.CircularProgress
import my.beeline.hub.design.component.format.MaskVisualTransformation
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.Dictionary

/**
 * The delivery form of the buy-number flow: the courier notice, the contact number (masked by
 * [phoneMasks]), the city menu (open while [showExitDialog] holds true), the address fields with
 * their errors, and the order button with the price.
 */
@Composable
internal fun DeliveryContent(
    state: State<DeliveryComponent.State>,
    onInputChanged: (DeliveryFieldType, String) -> Unit,
    showExitDialog: MutableState<Boolean>,
    onCityChanged: (Dictionary) -> Unit,
    component: DeliveryComponent,
) {
    val value = state.value
    val text = value.localization
    // remember has no keys, so the mask transformation is built once per composition and
    // phoneMasks is read only then. That one instance both formats the shown number and validates
    // typed input.
    val numberTransformation = remember { MaskVisualTransformation(phoneMasks) }
    // While loading, a spinner dialog covers the form. Its dismiss request does nothing, so back
    // presses and outside taps cannot close it.
    if (value.isLoading) {
        Dialog(onDismissRequest = {}) {
            CircularProgress()
        }
    }
    // The scrolling field column takes weight 1f of the height, which keeps the order button
    // pinned below it.
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            WarningComponent(deliveryOrderTime = text.deliveryOrderTime)
            // The helper line shows the number error when there is one, else the courier notice.
            // Typed text goes through the mask's validate, and onInputChanged is called from its
            // callback.
            DeliveryField(
                value = value.number,
                label = text.numberToCall,
                helperText = value.numberError ?: text.courierWillCall,
                isError = value.numberError != null,
                visualTransformation = numberTransformation,
                keyboardType = KeyboardType.Phone
            ) { input -> numberTransformation.validate(input) { onInputChanged(DeliveryFieldType.NUMBER, it) } }
            // The menu's expanded flag is the caller's showExitDialog, and dismissing the menu
            // sets it back to false. The city list stays null until defaultInfo has loaded.
            ExposedRegionsDropdownMenuBox(
                expanded = showExitDialog.value,
                onExpandedChange = { showExitDialog.value = it },
                cityValue = value.selectedCity?.value.orEmpty(),
                cityLocalizationText = text.city,
                onCityChanged = onCityChanged,
                cities = value.defaultInfo?.let { ImmutableList(it.cityList) },
                onDismissRequest = { showExitDialog.value = false },
                modifier = Modifier.fillMaxWidth()
            )
            // A city error is drawn as its own caption, in the negative text colour, under the
            // menu.
            value.cityError?.let {
                Text(text = it, color = InitiumTheme.colors.textColors.negative, style = InitiumTheme.typography.caption)
            }
            // For street and house the helper text is the error itself, so the helper is null
            // unless validation has set an error.
            DeliveryField(value.street, text.street, value.streetError, value.streetError != null) {
                onInputChanged(DeliveryFieldType.STREET, it)
            }
            DeliveryField(value.house, text.homeNumber, value.houseError, value.houseError != null) {
                onInputChanged(DeliveryFieldType.HOUSE, it)
            }
            // Flat and comment pass no error or helper, so this form never marks them invalid.
            DeliveryField(value.flat, text.flatNumber) { onInputChanged(DeliveryFieldType.FLAT, it) }
            DeliveryField(value.comment, text.comment) { onInputChanged(DeliveryFieldType.COMMENT, it) }
        }
        // The price stays null until defaultInfo loads. The click is bound directly to the
        // component, not to a parameter of this function.
        OrderButton(
            priceText = text.deliveryPrice,
            priceHelperText = text.priceHelper,
            price = value.defaultInfo?.numberToBuy?.price,
            orderNumber = text.orderNumber,
            onStartProcessClicked = component::onStartProcessClicked
        )
    }
}

/**
 * Single-line, full-width text field shared by every delivery input. Only the number field
 * overrides the mask and the keyboard type; the rest keep plain text input.
 */
@Composable
private fun DeliveryField(
    value: String,
    label: String,
    helperText: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    InitiumTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        isError = isError,
        helperText = helperText,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType),
        singleLine = true
    )
}
