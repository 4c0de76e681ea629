/*
 * Builds a tariff price block in Jetpack Compose: a large current price, an optional
 * struck-through old price beside it, and an optional discount caption underneath. PriceBlock
 * arranges the three text pieces, each styled from InitiumTheme typography and text colors, and
 * leaves out the optional ones when their strings are null or empty.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun DiscountText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = InitiumTheme.typography.caption.copy(
            color = InitiumTheme.colors.textColors.secondary
        )
    )
}

@Composable
fun OldPriceText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The theme color is read here, outside the draw lambda, so the lambda below only uses a
    // captured color value.
    val textColor = InitiumTheme.colors.textColors.negative
    
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // The text is painted first so the line lands on top of the glyphs; in the other order
            // the text would cover the line.
            drawContent()
            // Strike-through line drawn slightly below the vertical center
            val strokeWidth = 1.dp.toPx()
            // For a text height of 40px and a 2px stroke (1.dp at density 2), y = 20 + 2 = 22px,
            // one stroke width below center.
            val y = size.height / 2 + strokeWidth
            // The line spans the full measured width of the text and uses the negative color,
            // while the text itself uses the secondary color.
            drawLine(
                color = textColor,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        },
        style = InitiumTheme.typography.body1.copy(
            color = InitiumTheme.colors.textColors.secondary
        )
    )
}

/**
 * Тарифная цена.
 *
 * @param price Основная цена.
 * @param discount Тэг со скидкой.
 * @param oldPrice Цена без учета скидки.
 */
@Composable
fun PriceBlock(
    price: String,
    discount: String?,
    oldPrice: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // spacedBy adds the 8.dp gap only between children that are present, so a lone price gets
        // no trailing gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TariffPrice(price)

            // Both null and "" skip the old price, so no empty struck-through line is drawn.
            if (!oldPrice.isNullOrEmpty()) {
                OldPriceText(oldPrice)
            }
        }
        // The discount goes in the Column, on its own line below the price row.
        if (!discount.isNullOrEmpty()) {
            DiscountText(discount)
        }
    }
}

/**
 * Uses h4 in the primary color, the most prominent style in the block.
 */
@Composable
fun TariffPrice(
    price: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = price,
        modifier = modifier,
        style = InitiumTheme.typography.h4.copy(color = InitiumTheme.colors.textColors.primary),
    )
}

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        PriceBlock(
            price = "5 990 ₸/мес",
            discount = "-50% скидка на первую абонплату",
            oldPrice = "11 190₸",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
