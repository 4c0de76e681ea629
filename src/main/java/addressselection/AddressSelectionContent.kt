/*
 * Builds a Compose address form shown under a modal bottom sheet, driven entirely by an
 * AddressSelectionController. AddressSelectionContent collects the controller's state and creates
 * one sheet state and one coroutine scope, then passes them to both the sheet content and the
 * body. Field text always comes from AddressSelectionState. Typed edits go to the controller's
 * change methods rather than into local text state, so a field only shows new input once the
 * controller's state reflects it. City, street and house are read-only here. Apartment and contact
 * number are the only fields the user types into.
 */
package addressselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.MobileNumberVisualTransformation
import addressselection.AddressSelectionController.AddressSelectionState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import theme.AppTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddressSelectionContent(
    controller: AddressSelectionController,
    modifier: Modifier = Modifier,
) {
    // collectAsState recomposes this composable on every new state, and the body receives that
    // snapshot. The sheet content receives only the controller, not the state.
    val state by controller.state.collectAsState()
    // Starts hidden and survives recomposition. The same object goes to the sheet and to both
    // children, so the body and the sheet content read and change one shared visibility.
    val addressSelectionSheetState = rememberModalSheetState(ModalSheetValue.Hidden)
    // One scope is shared by both children. Coroutines launched in it are cancelled when this
    // composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    InitiumModalBottomSheet(
        modifier = modifier,
        state = addressSelectionSheetState.state,
        sheetContent = {
            AddressSelectionBottomSheetContent(
                controller = controller,
                coroutineScope = coroutineScope,
                sheetState = addressSelectionSheetState,
            )
        },
        content = {
            AddressSelectionBody(
                state = state,
                controller = controller,
                coroutineScope = coroutineScope,
                sheetState = addressSelectionSheetState,
            )
        }
    )
}

@Composable
internal fun AddressSelectionFields(
    state: AddressSelectionState,
    controller: AddressSelectionController,
    onFieldClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.localization.selectionFieldsTitle,
            modifier = Modifier
                .padding(bottom = 16.dp),
            style = AppTheme.typography.display4
        )

        // Disabled, with a no-op onValueChange and no click handler, so the city is display-only
        // and cannot open the picker.
        InitiumTextField(
            value = state.city,
            onValueChange = { },
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = { Text(text = state.localization.cityHint) }
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Street and house are picked through onFieldClick, not typed in
        InitiumTextField(
            value = state.street?.name.orEmpty(),
            onValueChange = { },
            modifier = Modifier
                .clickable { onFieldClick() }
                .fillMaxWidth(),
            enabled = false,
            label = { Text(text = state.localization.streetHint) },
            trailingIcon = { Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null) },
        )

        // Each field has weight 1f, so the row's width minus the 16 dp gap is split evenly between
        // house and apartment.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Uses the same onFieldClick as the street field, so the caller gets no signal about
            // which of the two fields was tapped.
            InitiumTextField(
                value = state.house?.name.orEmpty(),
                onValueChange = { },
                modifier = Modifier
                    .clickable { onFieldClick() }
                    .weight(1f),
                enabled = false,
                label = { Text(text = state.localization.houseHint) },
                trailingIcon = { Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null) },
            )
            // The only editable field in this form. Its text changes only if changeApartment
            // updates state.apartment. The number keyboard just suggests digits and does not
            // filter pasted text.
            InitiumTextField(
                value = state.apartment,
                onValueChange = controller::changeApartment,
                modifier = Modifier.weight(1f),
                label = { Text(text = state.localization.apartmentHint) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        }
    }
}

@Composable
internal fun NoAddressNotification(
    controller: AddressSelectionController,
    localization: AddressSelectionState.Localization,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.decorative.gray.surface,
                shape = AppTheme.shapes.medium
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = localization.addressNotFoundTitle,
            style = AppTheme.typography.body1Semibold
        )

        Text(
            text = localization.addressNotFoundSubtitle,
            modifier = Modifier
                .padding(top = 2.dp),
            style = AppTheme.typography.body2
        )

        // Calls requestCall on the controller directly. There is no callback, so the caller cannot
        // intercept the press.
        InitiumStandardButton(
            text = localization.addressNotFoundButtonText,
            onClick = controller::requestCall,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        )
    }
}

@Composable
internal fun AddressSelectionContactNumber(
    state: AddressSelectionState,
    controller: AddressSelectionController,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same contactNumberHint string is used for this heading and again for the field label
        // below.
        Text(
            text = state.localization.contactNumberHint,
            color = AppTheme.colors.label.primary,
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.display4
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The visual transformation changes only what is drawn. state.contactNumber, and the value
        // handed to changeContactNumber, stay the unformatted text. A new transformation instance
        // is created on each recomposition.
        InitiumTextField(
            value = state.contactNumber,
            onValueChange = controller::changeContactNumber,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = state.localization.contactNumberHint) },
            visualTransformation = MobileNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }
}
