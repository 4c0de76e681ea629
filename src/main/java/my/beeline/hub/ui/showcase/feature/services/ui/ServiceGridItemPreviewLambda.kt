/*
 * Exposes a composable lambda that draws one ServiceGridItem from a test item that sets only a
 * title, with a click handler that does nothing.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

internal class ServiceGridItemPreviewLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            ServiceGridItem(
                service = createTestServiceItem(title = "Интернет магазин"),
                onItemClick = {},
            )
        }
    }
}
