/*
 * Previews the tariff block with mock tariff data plus override changes read from a preview
 * dashboard component's state. The component is remembered once, and its state flow is collected
 * with lifecycle awareness. The current value's tariffAdditionalBlockModelList is then handed to
 * the block as tariffOverrideChanges.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.di.PreviewTelcoDashboardComponent
import my.beeline.hub.ui.dashboard.utils.DashboardMock

@ThemePreviews
@Composable
internal fun DashboardTariffPreview() {
    PreviewTheme {
        // remember keeps one component across recompositions, so the collected state stays tied to
        // the same flow instead of a fresh one each pass.
        val component = remember { PreviewTelcoDashboardComponent() }
        val stateModel = component.state.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier
                .background(InitiumTheme.colorScheme.surfaceDefault)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            DashboardTariffBlock(
                model = DashboardMock.telcoTariff,
                tariffOverrideChanges = stateModel.value.tariffAdditionalBlockModelList?.toMutableStateList(),
                onConfirmClick = {},
                onClickTariffManagement = {},
                onClickRecharge = {},
            )
        }
    }
}
