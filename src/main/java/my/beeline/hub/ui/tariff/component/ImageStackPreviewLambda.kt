/*
 * Renders a single ImageStackComponent with fixed sample text inside a padded column drawn on the
 * theme's default border colour, so the component can be viewed on its own. Content is the only
 * entry point; it takes no input and holds no state.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

object ImageStackPreviewLambda {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .background(InitiumTheme.colors.borderColors.default)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The list is passed by position as the third argument of ImageStackModel. Its two
            // short strings serve only as sample entries for the stack.
            ImageStackComponent(
                model = ImageStackModel(
                    title = "До 5 номеров в тарифе!",
                    subTitle = "Добавьте бесплатно до 31.12.23",
                    listOf(
                        "1","2",
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
