/*
 * Renders a vertical column of one or two balance rows, each filling the width with 2 dp of
 * vertical padding. The caller's showAmount flag is passed unchanged to every row, so the rows
 * either all show amounts or all show a placeholder. The previews wrap the widget in InitiumTheme
 * to supply its colors and typography.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * showAmount defaults to false here but to true in BalanceRow, so a caller that omits it gets
 * placeholders instead of amounts.
 */
@Composable
internal fun BalanceLines(
    walletBalance: BalanceRowUiState,
    secondBalance: BalanceRowUiState? = null,
    showAmount: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        BalanceRow(
            balance = walletBalance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 2.dp),
            showAmount = showAmount
        )
        // A null second balance yields a single-row column, with no spacer or empty row added.
        if (secondBalance != null) {
            BalanceRow(
                balance = secondBalance,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                showAmount = showAmount
            )
        }
    }
}

@Preview
@Composable
private fun BalanceLinesPreviewEnabled() {
    InitiumTheme {
        BalanceLines(
            walletBalance = BalanceRowUiState("Кошелёк", BalanceUiState("54 340", "32")),
            showAmount = true
        )
    }
}

@Preview
@Composable
private fun BalanceLinesPreviewDisabled() {
    InitiumTheme {
        BalanceLines(
            walletBalance = BalanceRowUiState("Кошелёк", BalanceUiState("54 340", "32")),
            showAmount = false
        )
    }
}
