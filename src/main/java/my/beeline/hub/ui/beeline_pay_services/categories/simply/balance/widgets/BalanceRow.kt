/*
 * Lays out one balance entry as a row, with the label at the start and either the amount or a dash
 * placeholder at the end. The state supplies the label and the value handed to Balance, and
 * showAmount picks which right-hand element appears. Colors and text styles are read from
 * InitiumTheme.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun BalanceRow(
    balance: BalanceRowUiState,
    modifier: Modifier = Modifier,
    showAmount: Boolean = true,
) {
    // SpaceBetween pushes label and amount to opposite edges only when the modifier gives the row
    // a width, as fillMaxWidth does in BalanceLines or 320 dp does in the previews.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = balance.label,
            modifier = Modifier,
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 1,
            style = InitiumTheme.typography.body2
        )
        // When hidden, a bold dash in the disabled text color takes the amount's place, so the
        // value is never drawn.
        if (showAmount) {
            Balance(
                balance = balance.value,
                style = InitiumTheme.typography.body2Medium,
            )
        } else {
            Text(
                text = "-",
                modifier = Modifier,
                color = InitiumTheme.colors.textColors.disabled,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = InitiumTheme.typography.body2Medium
            )
        }
    }
}

@Preview
@Composable
private fun BalanceLinePreviewEnabled() {
    BalanceRow(
        balance = BalanceRowUiState("Кошелёк", BalanceUiState("54 340", "32")),
        modifier = Modifier.width(320.dp),
        showAmount = true
    )
}

@Preview
@Composable
private fun BalanceLinePreviewDisabled() {
    BalanceRow(
        balance = BalanceRowUiState("Кошелёк", BalanceUiState("54 340", "32")),
        modifier = Modifier.width(320.dp),
        showAmount = false
    )
}
