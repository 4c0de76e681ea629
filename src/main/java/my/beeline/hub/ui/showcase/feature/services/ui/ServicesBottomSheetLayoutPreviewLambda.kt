package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.testServicesItem

internal class ServicesBottomSheetLayoutPreviewLambda {
    companion object {
        /**
         * Bottom sheet filled from the shared test services item, with a click handler that does
         * nothing.
         */
        val instance: @Composable () -> Unit = {
            ServicesBottomSheetLayout(
                services = testServicesItem,
                onItemClick = {},
            )
        }
    }
}
