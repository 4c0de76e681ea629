/*
 * Builds the delivery order screen. A modal bottom sheet wraps a scaffold with the app bar and the
 * form. The screen collects the component's UI state. On first composition it calls onScreenShown
 * and then starts the delivery-info collector. Text edits go straight into the view model's state.
 * ErrorComponent and PriceComponent are helpers that the form content uses.
 */
package delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.theme.AppTheme
import app.compose3.InitiumAlertButtonsRow
import app.compose3.InitiumTextAlert
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import delivery.components.DeliveryAppBar
import deliveryaddress.DeliveryAddressContract.AddressField
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryScreen(
    component: DeliveryComponentImpl,
    modifier: Modifier = Modifier
) {
    // The sheet starts hidden. The same sheet state goes to the sheet content and to the back job
    // started from the app bar, so both act on one sheet.
    val modalSheetState = rememberModalSheetState(ModalSheetValue.Hidden)
    // This scope is tied to the composition and is cancelled when the screen leaves it. The app
    // bar's back job runs here.
    val coroutineScope = rememberCoroutineScope()
    // Content reads this State through .value, so every emission of the form state recomposes
    // the screen.
    val state = component.uiState.collectAsState()
    // Because the key is Unit, onScreenShown runs once when the screen enters composition, not on
    // every recomposition; then each checked delivery info goes to the flow.
    LaunchedEffect(Unit) {
        component.onScreenShown()
        // The job runs in the LaunchedEffect's own scope, so collection stops when the screen
        // leaves composition.
        DeliveryInfoCollectJob(component).run(this)
    }
    // Each field maps to one state property. The when has no else, so adding an AddressField value
    // fails to compile until it gets a branch. The copy changes only the value, so a field's error
    // text stays until the input check runs again.
    val onItemSelected: (AddressField, String) -> Unit = { field, value ->
        component.viewModel.state.update { current ->
            when (field) {
                AddressField.STREET -> current.copy(street = value)
                AddressField.HOUSE -> current.copy(house = value)
                AddressField.FLAT -> current.copy(flat = value)
                AddressField.NUMBER -> current.copy(number = value)
                AddressField.COMMENT -> current.copy(comment = value)
            }
        }
    }
    // The bottom sheet wraps the whole screen, with the scaffold as the content beneath it.
    InitiumModalBottomSheet(
        sheetContent = {
            DeliverySheetContent(component, coroutineScope, modalSheetState, state)
        },
        modifier = modifier
            .fillMaxSize(),
        state = modalSheetState.state,
        content = {
            Scaffold(
                topBar = {
                    DeliveryAppBar(
                        state.value.localization.numberRegistration,
                        component::onBackClicked,
                        { coroutineScope.launch { DeliveryBackJob(modalSheetState).run() } }
                    )
                }
            ) { paddingValues ->
                DeliveryScreenContent(paddingValues, component, state, onItemSelected)
            }
        }
    )
}

/**
 * Shows a titled alert whose button row comes from ErrorButtonsContent. The retry button appears
 * only when buttonText is not blank.
 */
@Composable
fun ErrorComponent(
    title: String,
    text: String?,
    modifier: Modifier = Modifier,
    buttonText: String = "",
    onRetry: () -> Unit
) {
    // The arguments are positional: button row, modifier, title, then text.
    InitiumTextAlert(
        {
            InitiumAlertButtonsRow {
                ErrorButtonsContent(buttonText, onRetry)
            }
        },
        modifier,
        title,
        text
    )
}

@Composable
fun PriceComponent(
    deliveryPrice: String,
    modifier: Modifier =  Modifier
) {
    // A rounded row on the default background colour, with a label on the left and an amount on
    // the right.
    Row(
        modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.defaultColor, AppTheme.shapes.medium)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // weight(1f) makes the label take all the free width, which pushes the amount to the end
        // of the row.
        Text(
            text = deliveryPrice,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.body
        )
        // The amount is a fixed literal. The deliveryPrice argument only sets the label text.
        Text(text = "0 ₸", style = AppTheme.typography.bodyBold)
    }
}
