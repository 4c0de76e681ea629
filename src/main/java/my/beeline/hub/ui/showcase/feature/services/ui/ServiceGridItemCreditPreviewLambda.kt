package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

internal class ServiceGridItemCreditPreviewLambda {
    companion object {
        /**
         * Grid tile variant with a label, exercising the label laid over the icon tile.
         */
        val instance: @Composable () -> Unit = {
            ServiceGridItem(
                service = createTestServiceItem(title = "Кредиты", labelText = "от 20%"),
                onItemClick = {},
            )
        }
    }
}
