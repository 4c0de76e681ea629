/*
 * Previews the service list with DashboardMock.services wrapped in a ServiceList, a
 * PreviewTelcoDashboardComponent and showShimmer set to false.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.dashboard.di.PreviewTelcoDashboardComponent
import my.beeline.hub.ui.dashboard.domain.ServiceList
import my.beeline.hub.ui.dashboard.utils.DashboardMock

@ThemePreviews
@Composable
internal fun DashboardServiceListPreview() {
    PreviewTheme {
        // The component is built inline here, not wrapped in remember as in the tariff preview, so
        // each recomposition creates a new instance.
        DashboardServiceList(
            component = PreviewTelcoDashboardComponent(),
            showShimmer = false,
            modifier = Modifier.padding(16.dp),
            list = ServiceList(DashboardMock.services),
        )
    }
}
