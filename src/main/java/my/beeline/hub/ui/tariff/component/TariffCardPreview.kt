/*
 * Composes one TariffCard from a fully populated TariffCardModel with sample text, prices, four
 * super powers and a shortSebFix block, all drawn inside a padded Box. Unlike the icon preview,
 * the background color comes from ThemeColorProvider.backgroundColor given InitiumTheme, not read
 * straight from the theme's color tree.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeutils.ThemeColorProvider
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.SuperPower
import my.beeline.hub.domain.tariff.SuperPowerBlock
import my.beeline.hub.domain.tariff.TariffCardModel

@Composable
fun TariffCardPreview() {
    Box(
        modifier = Modifier
            .background(color = ThemeColorProvider.backgroundColor(InitiumTheme))
            .padding(16.dp)
    ) {
        // The leading empty lambda makes the card's callback a no-op, and bundleGroups is not
        // built here but taken from the value of that name visible in this package.
        TariffCard(
            {}, model = TariffCardModel(
                cardSubtitle = "",
                cardOptionName = "Супер за 6990",
                superPowerBlock = SuperPowerBlock(
                    "А еще кино и музыка",
                    "кино, музыка, +1% кешбэка и хранилище",
                    listOf(
                        SuperPower("Simply", ""),
                        SuperPower("BrireTec", ""),
                        SuperPower("Hitter", ""),
                        SuperPower("beeCloud", ""),
                    )
                ),
                bundleGroups = bundleGroups,
                tariffPriceCurrentValue = "5 990 ₸/мес",
                tariffPriceRegularValue = "11 190₸",
                tariffPriceSubtitle = "-50% скидка на первую абонплату",
                internetText = "∞ интернет в смартфоне и дома на всю семью",
                shortSebFix = TariffCardModel.ShortSebFixBlock(
                    title = "Добавьте бесплатно до 31.12.23",
                    subtitle = "До 5 номеров в тарифе!",
                    iconList = listOf("1", "2")
                )
            )
        )
    }
}
