/*
 * Builds a Services value from seven test items and passes it to ServicesShowcaseLayout, with
 * handlers that do nothing for both the single-item click and the all-services click. The list and
 * its items are created inside the lambda body, so each run of the lambda builds them again rather
 * than reusing one shared list.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

internal class ServicesShowcaseLayoutPreviewLambda {
    /**
     * Only the fourth and sixth items pass labelText; the other five use whatever default
     * createTestServiceItem gives that parameter.
     */
    companion object {
        /**
         * Seven items, some with labels, so the showcase shows a grid that mixes tiles with and
         * without a label; the clicks do nothing.
         */
        val instance: @Composable () -> Unit = {
            ServicesShowcaseLayout(
                services = Services(
                    list = listOf(
                        createTestServiceItem(title = "Мобильная связь"),
                        createTestServiceItem(title = "Финансы"),
                        createTestServiceItem(title = "Интернет магазин"),
                        createTestServiceItem(title = "Кредиты", labelText = "от 19%"),
                        createTestServiceItem(title = "Игры"),
                        createTestServiceItem(title = "Музыка", labelText = "Новинка"),
                        createTestServiceItem(title = "Кино и ТВ"),
                    ),
                ),
                onItemClick = {},
                onAllServicesItemClick = {},
            )
        }
    }
}
