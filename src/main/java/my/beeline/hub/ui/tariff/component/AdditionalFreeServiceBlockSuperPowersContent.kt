/*
 * Builds a fixed list of three SuperPower samples and draws them through
 * AdditionalFreeServiceBlock under the heading "Уже в тарифе". Everything sits in a Box with 16 dp
 * padding on InitiumTheme's secondary background. The list is created inside the composable
 * without remember, so it is built again on each recomposition. The block's callback argument is
 * an empty lambda, so it does nothing.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object AdditionalFreeServiceBlockSuperPowersContent {

    val instance: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .background(InitiumTheme.colors.backgroundColors.secondary)
                .padding(16.dp)
        ) {
            // Sample entries mix empty and filled strings and include "\n" breaks, so the block is
            // shown with uneven text lengths; the third entry reuses the first entry's BrireTec
            // description in its fourth field.
            val models = listOf(
                SuperPower(
                    "Доступ к тысячам фильмов и сериалов коллекции BrireTec+",
                    "",
                    "brireTec",
                    "Доступ к тысячам фильмов и сериалов коллекции BrireTec+",
                    "brireTec",
                    "Кино с BrireTec"
                ),
                SuperPower(
                    "Premium – подписка \nна миллионы мировых \nи наших музыкальных хитов",
                    "",
                    "hitter",
                    "",
                    "hitter",
                    "Музыка с hitter"
                ),
                SuperPower(
                    "+1% к привычным кешбэкам за покупки с цифровой картой. До 30 000 ₸/мес!",
                    "",
                    "Simply",
                    "Доступ к тысячам фильмов и сериалов коллекции BrireTec+",
                    "simply",
                    "Мегакешбэк с Simply"
                )
            )
            // The secondary background is set on both the outer Box and the block's own full-width
            // modifier. The block's edges therefore blend with the 16 dp padding around it.
            AdditionalFreeServiceBlock(
                "Уже в тарифе",
                models,
                {},
                Modifier
                    .fillMaxWidth()
                    .background(InitiumTheme.colors.backgroundColors.secondary)
            )
        }
    }
}
