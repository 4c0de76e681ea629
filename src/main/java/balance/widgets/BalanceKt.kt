/*
 * Draws an amount as one text run: the whole part in colorMain, then an optional fraction and the
 * currency symbol in colorExtra, so value "1 200", fraction "50", symbol "₸" reads "1 200.50 ₸"
 * with only "1 200" in the main colour.
 */
package balance.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.designsystem.text.InlineContentText
import theme.LocalAppColors

@Composable
public fun Balance(
    balance: BalanceUiState,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    colorMain: Color = LocalAppColors.current.label.primary,
    colorExtra: Color = LocalAppColors.current.label.disabled,
) {
    InlineContentText(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = colorMain)) {
                append(balance.value)
            }
            withStyle(SpanStyle(color = colorExtra)) {
                // A null fraction skips the dot entirely, giving "1 200 ₸".
                balance.fraction?.let { append(".$it") }
                // The leading space separates the symbol from the digits before it.
                append(" ${balance.symbol}")
            }
        },
        modifier = modifier,
        fontWeight = FontWeight.j,
        maxLines = maxLines,
        style = style
    )
}
