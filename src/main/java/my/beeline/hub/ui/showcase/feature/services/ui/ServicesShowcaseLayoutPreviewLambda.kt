package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.runtime.Composable
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

internal class ServicesShowcaseLayoutPreviewLambda {
    companion object {
        /**
         * Seven items, some with subtitles, so the showcase shows a grid that mixes tiles with and
         * without a second line.
         */
        val instance: @Composable () -> Unit = {
            ServicesShowcaseLayout(
                services = Services(
                    serviceItems = listOf(
                        createTestServiceItem(title = "Мобильная связь"),
                        createTestServiceItem(title = "Финансы"),
                        createTestServiceItem(title = "Интернет магазин"),
                        createTestServiceItem(title = "Кредиты", subTitle = "от 19%"),
                        createTestServiceItem(title = "Игры"),
                        createTestServiceItem(title = "Музыка", subTitle = "Новинка"),
                        createTestServiceItem(title = "Кино и ТВ"),
                    ),
                ),
                onActionClicked = BorrowMoneyDismissAction.instance,
                onProfileClicked = ProfileScreenContent.instance,
            )
        }
    }
}
