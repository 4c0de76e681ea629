package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent

/**
 * `BalanceCard` preview.
 *
 * Использует `BalanceComponent.State` со скрытым балансом.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 350,
)
@Composable
fun BalanceCardPreview() {
    // State with balanceIsVisible = false renders the hidden-balance variant. The empty callbacks make
    // taps do nothing in the preview.
    BalanceCard(
        model = BalanceComponent.State(balanceIsVisible = false),
        onBalanceVisibilityListener = {},
        onCardAttachStateChanged = {},
    )
}
