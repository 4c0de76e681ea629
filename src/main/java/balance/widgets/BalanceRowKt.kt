/*
 * Lays out one labelled balance, with the label at the start and the amount pushed to the far end
 * by SpaceBetween. When enabled, the amount is drawn through Balance; otherwise a single dash in
 * the disabled colour appears.
 */
package balance.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme

@Composable
public fun BalanceRow(
    balance: BalanceRowUiState,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = balance.label,
            modifier = Modifier,
            color = AppTheme.colors.label.secondary,
            maxLines = 1,
            style = AppTheme.typography.l
        )

        if (enabled) {
            Balance(
                balance = balance.value,
                style = AppTheme.typography.m
            )
        } else {
            // The dash uses the same typography and weight as the enabled amount text.
            Text(
                text = "-",
                modifier = Modifier,
                color = AppTheme.colors.label.disabled,
                fontWeight = FontWeight.j,
                maxLines = 1,
                style = AppTheme.typography.m
            )
        }
    }
}
