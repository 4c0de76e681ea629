/*
 * Places the seven-item numbered grid inside a ShowcaseProductLayout under a fixed header that has
 * a title and an action button with the text "Все".
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.runtime.Composable
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

@Composable
internal fun ShowcaseProductLayoutHeaderContent() {
    ShowcaseProductLayout(
        header =
            LayoutHeader(
                title = "Название продукта",
                isActionButtonExist = true,
                actionText = "Все",
                actionLink = "123"
            ),
        content = { ShowcaseProductLayoutGridContent() },
    )
}
