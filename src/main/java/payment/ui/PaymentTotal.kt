/*
 * Shows a centered payment total: a caption label above the amount in tenge and, when a discounted
 * amount is given, the discounted figure followed by the original amount struck through. Amounts
 * arrive as Double and are wrapped in BigDecimal for AmountFormatter, whose value and fraction
 * parts are joined with a comma before the ₸ sign.
 */
@file:JvmName("PaymentTotal")

package payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.money.AmountFormatter
import java.math.BigDecimal

@Composable
fun renderTotal(amountLabel: String, amount: Double, discountedAmount: Double?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = amountLabel,
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.caption
        )
        Spacer(Modifier.height(2.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The main figure is discountedAmount when it is non-null, otherwise amount. With
            // amount 1000.0 and discountedAmount 800.0 it shows 800, and the struck-through text
            // shows 1000. If the formatter returns value "800" and fraction "00", the text reads
            // "800,00 ₸".
            Text(
                text = "${AmountFormatter.formatAmount(BigDecimal(discountedAmount ?: amount)).value},${AmountFormatter.formatAmount(BigDecimal(discountedAmount ?: amount)).fraction} ₸",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )
            // Original amount, struck through, when a discounted amount is shown
            if (discountedAmount != null) {
                // The 4dp gap is added only together with the old amount, so a total without a
                // discount has no trailing space after the main figure.
                Spacer(Modifier.width(4.dp))
                val formattedOldAmount = AmountFormatter.formatAmount(BigDecimal(amount))
                Text(
                    text = "${formattedOldAmount.value},${formattedOldAmount.fraction} ₸",
                    color = AppTheme.colors.label.tretiary,
                    style = AppTheme.typography.bodyBold.copy(textDecoration = TextDecoration.LineThrough)
                )
            }
        }
    }
}
