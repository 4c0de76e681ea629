/*
 * Renders a design-time preview of the tariff block fed with DashboardMock.weldeTecTariff, inside
 * a column padded by 16dp and drawn on the theme's default surface colour. All three callbacks are
 * empty lambdas, so taps in the preview do nothing.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.utils.DashboardMock

@ThemePreviews
@Composable
internal fun DashboardFixedTariffPreview() {
    PreviewTheme {
        Column(
            modifier = Modifier
                .background(InitiumTheme.colorScheme.surfaceDefault)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Unlike the other tariff previews, this one passes a tariffBlockCollapseModifier that
            // fills the width and adds 16dp of horizontal padding.
            DashboardTariffBlock(
                model = DashboardMock.weldeTecTariff,
                tariffBlockCollapseModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onConfirmClick = {},
                onClickTariffManagement = {},
                onClickRecharge = {},
            )
        }
    }
}
