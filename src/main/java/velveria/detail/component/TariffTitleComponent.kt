/*
 * Lays out a tariff heading with the title on top, then the price with an optional old price
 * beside it, and an optional discount line below. Null or empty discount and old-price strings are
 * left out entirely, so no blank slot remains.
 */
package velveria.detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.ui.tariff.component.DiscountText
import my.beeline.hub.ui.tariff.component.OldPriceText
import theme.AppTheme

@Composable
internal fun TariffTitleComponent(
    title: String,
    priceStr: String,
    discountStr: String?,
    oldPriceStr: String?,
    modifier: Modifier = Modifier,
) {
    // The 8.dp spacing here separates only the title from the price group.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.title.copy(color = AppTheme.colors.label.primary),
        )
        // Arrangement.Top adds no gap, so the discount sits directly under the price row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This row fills the width but holds a single child, so its spacedBy(8.dp) never
            // applies. The 4.dp gap between price and old price comes from the inner row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The price uses the secondary label color, against the title's primary.
                    Text(
                        text = priceStr,
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary),
                    )
                    // isNullOrEmpty smart-casts oldPriceStr to String, so it passes to
                    // OldPriceText without a null assertion. The same holds for discountStr below.
                    if (!oldPriceStr.isNullOrEmpty()) {
                        OldPriceText(oldPriceStr)
                    }
                }
            }
            if (!discountStr.isNullOrEmpty()) {
                DiscountText(discountStr)
            }
        }
    }
}
