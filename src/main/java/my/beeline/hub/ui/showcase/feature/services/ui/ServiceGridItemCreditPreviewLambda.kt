package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

internal class ServiceGridItemCreditPreviewLambda {
    companion object {
        /**
         * Grid tile variant with a subtitle, exercising the second text line under the title.
         */
        val instance: @Composable () -> Unit = {
            ServiceGridItem(
                service = createTestServiceItem(title = "Кредиты", subTitle = "от 20%"),
                onItemClick = {},
            )
        }
    }
}
