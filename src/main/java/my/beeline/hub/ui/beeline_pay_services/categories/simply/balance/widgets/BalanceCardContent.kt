/*
 * Draws the balance card in Compose. A header shows the current balance label and a visibility
 * toggle. Below it comes either the current amount or a fixed placeholder, followed by the wallet
 * and mobile rows. The visible flag and its change callback come from the caller, which owns that
 * state, so the composable holds none itself. A preview renders the card with sample data.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun BalanceCardContent(
    model: BalanceCardModel,
    visible: Boolean,
    onBalanceVisibilityChanged: (isVisible: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val theme = InitiumTheme
    Column(
        modifier = modifier
            .background(theme.colors.backgroundColors.primary)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header shows the label in both states and reports toggles through
        // onBalanceVisibilityChanged. The card only changes when the caller passes a new visible
        // value.
        BalanceHeader(
            label = model.currentBalance.label,
            balanceVisible = visible,
            onBalanceVisibilityChanged = onBalanceVisibilityChanged,
        )

        if (visible) {
            Balance(
                balance = model.currentBalance.value,
                style = theme.typography.h2
            )
        } else {
            // While the balance is hidden, a fixed placeholder takes the amount's place, drawn on
            // one line in the same h2 style as the visible amount.
            Text(
                text = "\uD83C\uDF1A \u20B8",
                color = theme.colors.textColors.primary,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = theme.typography.h2
            )
        }

        // weight(1f) lets the rows take the column's remaining height. The nullable mobile row is
        // passed as secondBalance, and showAmount follows the same visible flag.
        BalanceLines(
            walletBalance = model.walletBalance,
            secondBalance = model.mobileBalance,
            showAmount = visible,
            modifier = Modifier.weight(1f)
        )
    }
}

@Preview
@Composable
private fun BalanceCardContentPreview() {
    InitiumTheme {
        // The sample uses preformatted strings shaped like BalanceMapper's output, with both
        // optional rows set to null.
        BalanceCardContent(
            model = BalanceCardModel(
                currentBalance = BalanceRowUiState(
                    label = "Balance",
                    value = BalanceUiState(value = "1 000", fraction = "00")
                ),
                walletBalance = BalanceRowUiState(
                    label = "Wallet",
                    value = BalanceUiState(value = "500", fraction = "00")
                ),
                mobileBalance = null,
                overdraft = null,
            ),
            visible = true,
            onBalanceVisibilityChanged = {},
        )
    }
}
