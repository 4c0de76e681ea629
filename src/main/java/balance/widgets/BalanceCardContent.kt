/*
 * Renders a balance card: a header with a visibility toggle, then either the current balance or a
 * placeholder, then the wallet, mobile and overdraft lines. Visibility is not stored here. The
 * caller owns the flag and receives changes through onBalanceVisibilityChanged, so the card
 * changes only once the caller passes the new value back in.
 */
package balance.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun BalanceCardContent(
    model: BalanceCardModel,
    balanceVisibility: Boolean,
    onBalanceVisibilityChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.theme.colors
    Column(
        modifier = modifier
            .background(color = colors.surface.lvl1, shape = RectangleShape)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
    ) {
        BalanceHeader(
            label = model.currentBalance.label,
            isVisible = balanceVisibility,
            onBalanceVisibilityChanged = onBalanceVisibilityChanged
        )
        // When the flag is false, a fixed placeholder string replaces the amount. It uses the same
        // balanceText style but the disabled label colour.
        if(balanceVisibility){
            Balance(
                balance = model.currentBalance.value,
                textStyle = AppTheme.theme.typography.balanceText
            )
        }else{
            Text(
                text = "\uD83C\uDF1A ₸",
                style = AppTheme.theme.typography.balanceText,
                color = AppTheme.theme.colors.labels.disabled
            )
        }
        // BalanceLines receives the same visibility flag as the header. weight(1f) gives it
        // whatever height the Column has left after the header and the balance.
        BalanceLines(
            walletBalance = model.walletBalance,
            mobileBalance = model.mobileBalance,
            overdraft = model.overdraft,
            visible = balanceVisibility,
            modifier = Modifier.weight(1f)
        )
    }
}
