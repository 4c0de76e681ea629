/*
 * Lays out the address screen: scrollable content fills the padded area, while a column of two
 * full-width buttons is pinned to its bottom. The continue button is enabled only when city,
 * street, house and apartment are all non-empty. The alternative button calls the component's
 * alternative action.
 */
package app.address

import address.AddressComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

@Composable
internal fun AddressScreenContent(
    paddingValues: PaddingValues,
    viewModel: AddressComponent,
    state: AddressComponent.State.AddressUiState,
) {
    // The passed padding values are applied first, then a 16 dp margin inside them.
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws later children on top, so the button column overlays the bottom of the
        // scrollable content.
        ScrollableContent(component = viewModel)
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            InitiumStandardButton(
                text = state.continueButton,
                onClick = remember(viewModel) { ContinueClickHandler(viewModel) },
                modifier = Modifier.fillMaxWidth(),
                enabled = viewModel.getCity().isNotEmpty() && viewModel.getStreet().isNotEmpty() && viewModel.getHouse().isNotEmpty() && viewModel.getApartment().isNotEmpty()
            )
            InitiumStandardButton(
                text = state.alternativeButton,
                onClick = remember(viewModel) { ActionAdapter(0, viewModel) },
                modifier = Modifier.fillMaxWidth(),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
    }
}
