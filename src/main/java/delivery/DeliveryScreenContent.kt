/*
 * Lays out the delivery form inside the scaffold's padding. A loading dialog and an error alert
 * appear on top when the state asks for them. Contact and address fields scroll above an order
 * button that stays fixed. The order button and the error alert's retry both start the input check
 * on the view model's scope.
 */
package delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import deliveryaddress.DeliveryAddressContract.AddressField
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState
import delivery.components.AddressComponents
import delivery.components.ContactNumberComponents
import delivery.components.OrderButton
import delivery.components.WarningComponent
import kotlinx.coroutines.launch

@Composable
fun DeliveryScreenContent(
    paddingValues: PaddingValues,
    component: DeliveryComponentImpl,
    state: State<DeliveryAddressState>,
    onItemSelected: (AddressField, String) -> Unit,
) {
    // The order button's start action: the input check, which hands a complete delivery info on.
    val onStartProcessClicked: () -> Unit = { component.viewModel.scope.launch { checkDeliveryInputData(component.viewModel) } }
    // Padding from the scaffold keeps the content clear of the top app bar.
    Box(
        Modifier
            .padding(paddingValues)
            .fillMaxSize()
    ) {
        // The dismiss callback does nothing, so the dialog stays open until isLoading turns false.
        if (state.value.isLoading) {
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        // Any non-blank error string shows the alert. Its retry reruns the input check, but
        // ErrorComponent hides the retry button unless buttonText is passed.
        if (state.value.error.isNotBlank()) {
            ErrorComponent(
                title = state.value.localization.errorTitle,
                text = state.value.error,
                onRetry = onStartProcessClicked
            )
        }
        Column {
            // Scrollable form; the order button stays pinned below it
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                WarningComponent(state.value.localization.deliveryOrderTime)
                ContactNumberComponents(
                    state.value.number,
                    state.value.localization,
                    state.value.numberError,
                    onItemSelected
                )
                // City choice goes through the component's onCitySelected. Street, house and flat
                // edits go through onItemSelected.
                AddressComponents(
                    state.value,
                    component::onCitySelected,
                    onItemSelected
                )
                Spacer(Modifier.weight(1f))
                // The label comes from localization, and PriceComponent itself supplies the
                // amount.
                PriceComponent(state.value.localization.deliveryPrice)
            }
            // This sits outside the scrolling column, so it stays visible however long the form
            // grows.
            OrderButton(state.value.localization.orderNumber, onStartProcessClicked)
        }
    }
}
