/*
 * Draws the bottom panel of the exchange screen. It is a card with rounded top corners and a
 * shadow, holding two label-value rows above a full-width exchange button. All texts, the amount,
 * the enabled flag and the click callback come from the caller, and nothing here holds state, so
 * the panel changes only when it is recomposed with new arguments.
 */
package balance.exchange.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import exchange.ui.ExchangeBottomSectionModel
import theme.AppTheme

@Composable
fun ExchangeBottomSection(
    model: ExchangeBottomSectionModel,
    amount: Int,
    enabled: Boolean,
    onExchangeClick: () -> Unit,
    modifier: Modifier
) {
    // remember keeps one shape instance across recompositions, and shadow and background both use
    // it, so the shadow follows the rounded top corners.
    val shape = remember {
        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 10.dp, shape = shape)
            .background(AppTheme.colors.background.elevatedColor, shape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each row paints its own background, so the 1dp gaps between rows show the outer elevated
        // color as thin separators, and clip rounds the corners of the pair.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The cost is the integer, a space and the tenge sign, so amount 150 shows "150 ₸".
            InfoRow(Modifier.fillMaxWidth(), model.serviceCostText, "$amount ₸")
            InfoRow(
                Modifier.fillMaxWidth(),
                model.currentBalanceText,
                model.currentBalanceValue
            )
        }

        InitiumStandardButton(
            text = model.exchangeButtonText,
            onClick = onExchangeClick,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled
        )
    }
}

/**
 * Weight 1f on the title means the value is measured first at its own width and stays at the end
 * of the row, while the title takes the rest of the width.
 */
@Composable
fun InfoRow(modifier: Modifier, title: String, value: String) {
    val colors = AppTheme.colors.background
    val labels = AppTheme.colors.label
    val typography = AppTheme.typography.body
    Row(
        modifier = modifier
            .background(colors.defaultColor)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = labels.paragraph,
            style = AppTheme.typography.label
        )

        Text(
            text = value,
            color = labels.primary,
            style = typography
        )
    }
}
