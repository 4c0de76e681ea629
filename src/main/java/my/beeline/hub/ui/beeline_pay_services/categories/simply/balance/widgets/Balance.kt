/*
 * Renders a balance as one bold line of text built from a BalanceUiState. The whole part is drawn
 * in valueColor, and the optional fraction and the currency symbol follow in unitColor. A preview
 * shows it under InitiumTheme with sample numbers.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun Balance(
    balance: BalanceUiState,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    valueColor: Color = InitiumTheme.colors.textColors.primary,
    unitColor: Color = InitiumTheme.colors.textColors.secondary
) {
    // The bold fontWeight passed here overrides the weight in style and covers both colored spans.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = valueColor)
            ) {
                append(balance.value)
            }
            withStyle(
                style = SpanStyle(color = unitColor)
            ) {
                // A null fraction adds nothing, so only the symbol follows the value. With value
                // "1 000", fraction "50" and symbol "₸", the text reads "1 000.50 ₸".
                balance.fraction?.let { append(".$it") }
                append(" ${balance.symbol}")
            }
        },
        maxLines = maxLines,
        fontWeight = FontWeight.Bold,
        modifier = modifier,
        style = style
    )
}

@Preview
@Composable
private fun BalancePreviewVisible() {
    InitiumTheme {
        Balance(
            balance = BalanceUiState(value = "1 000", fraction = "50", symbol = "₸"),
            style = InitiumTheme.typography.subtitle1Medium
        )
    }
}
