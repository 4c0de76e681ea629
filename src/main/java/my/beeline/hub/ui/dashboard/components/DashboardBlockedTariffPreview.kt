/*
 * Renders the tariff block in its blocked state on a padded, themed background, using the mock
 * tariff with only its blocked flag changed.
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

@Composable
internal fun DashboardBlockedTariffPreview() = Column(
        modifier = Modifier
            .background(InitiumTheme.colors.ThemeColorProvider)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The three empty lambdas fill the block's leading function parameters, so nothing happens
        // when the preview is used.
        DashboardTariffBlock(
            {},
            {},
            {},
            tariff = DashboardMock.weldeTecTariff.copy(blocked = true)
        )
    }
