/*
 * Holds one fixed composable that draws a single Service entry on InitiumTheme's primary
 * background, with 16 dp padding around it.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object AdditionalFreeServiceBlockContent {

    val instance: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(16.dp)
        ) {
            // The third argument is an empty string and the last is an empty lambda, so this
            // sample has nothing in that field and no action.
            Service(
                "Кино с BrireTec",
                "Доступ к тысячам фильмов и сериалов коллекции BrireTec+",
                "",
                {}
            )
        }
    }
}
