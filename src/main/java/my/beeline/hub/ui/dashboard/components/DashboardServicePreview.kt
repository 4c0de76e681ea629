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

object DashboardServicePreview {
    val servicePreview: @Composable () -> Unit = @Composable {
        Box(Modifier.padding(16.dp)) {
            // showShimmer is false, so the preview shows the plain service card. The last
            // ServiceModel argument is null, leaving that optional field unset.
            DashboardService(
                {},
                ServiceModel(
                    MobileDashboardServiceType.ROAMING,
                    name = "Интернет",
                    R.drawable.ic_roaming,
                    null
                ),
                showShimmer = false,
                Modifier.fillMaxWidth()
            )
        }
    }
}
