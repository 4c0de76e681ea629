/*
 * Renders a screen from UiState snapshots read from state: a receiver section, a circular traffic
 * selector, and a bottom sheet holding an info card and a continue button. The selected traffic
 * amount lives only in local remembered state, not in UiState. Only a positive amount enables the
 * button, which passes the amount to component.selectReceiverClick as a Float.
 */
package app.feature.syrilix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import syrilix.DefaultSyriLixComponent
import gigabyte.selector.InfoCard
import gigabyte.selector.ReceiverSection
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

/**
 * Implements the composable function type itself, so an instance can be passed wherever content
 * that takes PaddingValues is expected.
 */
internal class SyriLixContent(
    private val state: State<UiState>,
    private val component: DefaultSyriLixComponent,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading state.value inside composition subscribes to it, so each new UiState recomposes
        // the whole column.
        val uiState = state.value

        // The caller's padding is applied before scrolling, so the fixed 280 dp selector and the
        // sheet stay reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ReceiverSection(
                uiState.localization,
                uiState.phoneNumber,
                uiState.receiverName,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            )

            // Starts at 0 and survives recomposition. Because it lives outside UiState, the
            // component learns the amount only when the button is clicked.
            var selectedTraffic by remember { mutableIntStateOf(0) }

            // Each change arrives through onValueChange and is fed back as trafficInitialValue,
            // which keeps the selector and the local state in step.
            CircularGigabyteSelector(
                currentBalance = uiState.currentBalance,
                onValueChange = { newValue -> selectedTraffic = newValue },
                trackColor = AppTheme.surface.lvl1,
                progressColor = AppTheme.colors.accent,
                modifier = Modifier.size(280.dp),
                trafficInitialValue = selectedTraffic,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Remembered so that one shape instance serves both the shadow and the background,
            // which rounds only the top two corners.
            val sheetShape = remember { RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp) }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(10.dp, sheetShape)
                    .background(AppTheme.surface.lvl2, sheetShape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                InfoCard(
                    uiState.localization,
                    uiState.infoTitle,
                    uiState.infoDescription,
                    modifier = Modifier.fillMaxWidth(),
                )

                // Enabled only above 0, and onClick repeats that check, so a zero amount never
                // reaches the component.
                InitiumStandardButton(
                    text = uiState.localization.continueButtonText,
                    enabled = selectedTraffic > 0,
                    onClick = {
                        if (selectedTraffic > 0 ) {
                            // For example, a selection of 5 is sent as 5.0f.
                            component.selectReceiverClick(selectedTraffic.toFloat())
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
