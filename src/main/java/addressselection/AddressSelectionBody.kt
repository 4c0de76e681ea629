/*
 * Lays out the address form as a stateless view of AddressSelectionState. Every user action is
 * forwarded to the controller, and the state decides the titles, the button's enabled flag and the
 * loading overlay. The sheet is opened by launching its show call on the caller's coroutine scope,
 * so the click handler returns at once.
 */
package addressselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.component.ScreenBlockingProgressBar
import app.designsystem.text.Text
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import ui.divider.Divider

/**
 * The form under the sheet: a top bar with Back, the address fields (a tap on street or house
 * shows the sheet), the no-address note, the contact number, and the create-order button at the
 * bottom, enabled by the state; a blocking progress bar covers it while loading.
 */
@Composable
internal fun AddressSelectionBody(
    state: AddressSelectionController.AddressSelectionState,
    controller: AddressSelectionController,
    coroutineScope: CoroutineScope,
    sheetState: ModalSheetState,
) {
    // The Scaffold keeps the create-order button in its bottom slot. The content receives the
    // bar's insets as padding, which is added after the fixed 16dp so the fields are not covered
    // by the button.
    Scaffold(
        topBar = {
            InitiumTopAppBar(
                title = { Text(text = state.localization.topBarTitle) },
                navigationIcon = {
                    IconButton(onClick = controller::goBack) {
                        // The description is a fixed English word, not a value from
                        // state.localization.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        },
        bottomBar = {
            InitiumStandardButton(
                text = state.localization.createOrderButtonText,
                onClick = controller::createOrder,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                enabled = state.isCreateOrderEnabled
            )
        }
    ) { padding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(padding)
        ) {
            // The same callback serves every field that opens the sheet. The controller's state,
            // not this lambda, decides whether the street or the house list is shown.
            AddressSelectionFields(
                state = state,
                controller = controller,
                onFieldClick = { coroutineScope.launch { sheetState.show() } }
            )
            NoAddressNotification(
                controller = controller,
                localization = state.localization,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            )
            // The 32dp vertical padding leaves space above and below the divider, between the
            // address block and the contact number.
            Divider(modifier = Modifier.padding(vertical = 32.dp))
            AddressSelectionContactNumber(
                state = state,
                controller = controller,
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .fillMaxWidth()
            )
        }
        // The overlay is placed after the column in the same content slot, so it is drawn over the
        // form while the state reports loading.
        if (state.isLoading) {
            ScreenBlockingProgressBar()
        }
    }
}
