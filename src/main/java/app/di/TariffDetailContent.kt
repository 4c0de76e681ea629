/*
 * Renders the tariff detail card, an elevated column with the price block and a full-width connect
 * button, both fed by the current TariffScreenState. The class is itself a composable function
 * value, usable wherever a content lambda is expected.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.tariff2.TariffView
import app.ui.composable.StandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import tariff.component.PriceBlock

class TariffDetailContent(
    private val shape: Shape,
    private val viewModel: TariffView,
    private val uiState: State<TariffView.TariffScreenState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .shadow(16.dp, shape)
                .background(InitiumTheme.colors.background.elevatedColor, shape)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Reading uiState.value here makes a new state recompose the price and button; the
            // price block's callback does nothing.
            PriceBlock(
                { },
                uiState.value.costCashbackModel,
                Modifier.fillMaxWidth(),
            )
            // Keyed on viewModel, the callback keeps its identity across recompositions and is
            // rebuilt only for a new view model; kind 0 calls onConnect.
            val onConnectClick = remember(viewModel) { ClickRefFunction(0, viewModel) }
            StandardButton(
                uiState.value.tariff.buttonText,
                onConnectClick,
                Modifier.fillMaxWidth(),
            )
        }
    }
}
