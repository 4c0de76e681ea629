/*
 * Previews the tariff block in its blocked state on the default surface colour, with empty
 * callbacks for confirm, tariff management and recharge.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.utils.DashboardMock

@ThemePreviews
@Composable
internal fun DashboardTariffBlockPreview() {
    PreviewTheme {
        Column(
            modifier = Modifier
                .background(InitiumTheme.colorScheme.surfaceDefault)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // copy(blocked = true) makes a new model that differs only in the blocked flag,
            // leaving the shared DashboardMock.telcoTariff unchanged; no collapse modifier or
            // override list is passed, so those parameters keep their defaults.
            DashboardTariffBlock(
                model = DashboardMock.telcoTariff.copy(blocked = true),
                onConfirmClick = {},
                onClickTariffManagement = {},
                onClickRecharge = {},
            )
        }
    }
}
