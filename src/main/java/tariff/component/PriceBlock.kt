/*
 * Renders tariff price summaries in Compose. CostCashbackBlock draws nothing for a null model.
 * Otherwise it shows an optional cashback row, an optional cost-with-cashback row, the main cost,
 * and then a row with the old cost and the offer. PriceBlock is the simpler string-based variant:
 * a headline price above a row with the struck-through old price and the discount. OldPriceText
 * reads the theme color during composition and passes it to StrikethroughLine, which draws the
 * line at draw time.
 */
package tariff.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumIconButton
import app.designsystem.icons.SInfoOutlineIcon
import app.designsystem.icons.SOctagonFilledIcon
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.shop.model.CostCashbackModel
import compose.composeString
import ui.divider.Divider
import spacer.SpacerComponent

/**
 * The body is model?.let, so a null model emits nothing. Each optional row appears only when its
 * value field is non-null.
 */
@Composable
fun CostCashbackBlock(
    onInfoClick: (CostCashbackModel) -> Unit,
    model: CostCashbackModel?,
    modifier: Modifier = Modifier,
) = model?.let {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The label takes the leftover width through weight(1f), which pushes the icon, value and
        // info button to the end. The divider appears only together with this row.
        if (model.cashbackValue != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.cashbackText.composeString(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.caption,
                )

                Icon(imageVector = SOctagonFilledIcon, contentDescription = null, modifier = Modifier.size(16.dp))

                Text(
                    text = model.cashbackValue.composeString(),
                    style = AppTheme.typography.caption,
                )

                // The button shows only when a deeplink exists, but the callback receives the
                // whole model. remember keyed on model and onInfoClick keeps the same lambda
                // across recompositions until either of them changes.
                if (model.cashbackInfoDeeplink != null) {
                    InitiumIconButton(
                        onClick = remember(model, onInfoClick) { { onInfoClick(model) } },
                        modifier = Modifier.size(16.dp),
                    ) {
                        Icon(
                            imageVector = SInfoOutlineIcon,
                            contentDescription = null,
                            tint = AppTheme.colors.surfaces.accent,
                        )
                    }
                }
            }
            Divider(color = AppTheme.colors.divider)
        }

        if (model.costWithCashbackValue != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = model.costWithCashbackText.composeString(),
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.caption,
                )

                Text(
                    text = model.costWithCashbackValue.composeString(),
                    style = AppTheme.typography.captionSemibold,
                )
            }
        }

        // Column spacing applies around this spacer as well. The gap before the main cost is
        // therefore 4 + 8 + 4 = 16dp.
        SpacerComponent(modifier = Modifier.height(8.dp))

        Text(
            text = model.mainCost.composeString(),
            style = AppTheme.typography.headline,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This row has no fillMaxWidth, so it only as wide as the old price and the offer
            // together.
            model.oldCost?.let { OldPriceText(it.composeString()) }
            model.costOffer?.let {
                Text(
                    text = model.costOffer.composeString(),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.label.tretiary,

                    )
            }
        }
    }
}

@Composable
fun DiscountText(text: String, modifier: Modifier = Modifier) = Text(
    text = text,
    style = AppTheme.typography.caption,
    modifier = modifier,
    color = AppTheme.colors.label.tretiary,
)

/**
 * The color is read here in composition because theme values cannot be read inside the draw
 * lambda, which runs in the draw phase.
 */
@Composable
fun OldPriceText(text: String, modifier: Modifier = Modifier) {
    val color = AppTheme.colors.label.tretiary
    Text(
        text = text,
        style = AppTheme.typography.caption,
        modifier = modifier.drawWithContent {
            // Draws the text, then the line one stroke-width below center. For example, with a
            // height of 20px and 1dp equal to 2.5px, the line sits at y = 12.5.
            StrikethroughLine(color = color)(scope = this)
        },
        color = color
    )
}

/**
 * Empty strings for oldPrice or discount are treated like null, so no empty Text is emitted.
 */
@Composable
fun PriceBlock(
    price: String,
    modifier: Modifier = Modifier,
    discount: String?,
    oldPrice: String?,
) = Column(
    modifier = modifier,
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.Top
) {
    TariffPrice(price)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Applying not() to isNullOrEmpty() loses the smart cast. checkNotNull restores it and
        // cannot throw, because the guard has already excluded null.
        if (oldPrice.isNullOrEmpty().not()) {
            checkNotNull(oldPrice)
            OldPriceText(oldPrice)
        }
        if (discount.isNullOrEmpty().not()) {
            checkNotNull(discount)
            DiscountText(discount)
        }
    }
}

/**
 * Uses the same headline style as mainCost in CostCashbackBlock.
 */
@Composable
fun TariffPrice(
    text: String,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    modifier = modifier,
    style = AppTheme.typography.headline,
)
