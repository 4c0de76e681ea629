/*
 * Previews a single roaming service tile inside a box padded by 16dp, with showShimmer set to true
 * and a click handler that does nothing.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.ServiceModel

@ThemePreviews
@Composable
internal fun DashboardServiceRoamingPreview() {
    PreviewTheme {
        Box(modifier = Modifier.padding(16.dp)) {
            // The ServiceModel is built inline from the ROAMING type, a label, the roaming icon
            // and null as its fourth argument, rather than taken from DashboardMock.
            DashboardService(
                onClick = {},
                service = ServiceModel(MobileDashboardServiceType.ROAMING, "Интернет", R.drawable.ic_roaming, null),
                showShimmer = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
