/*
 * Same inputs as the showAmount-false preview: the wallet and mobile balances from mockBalanceData
 * at 320 by 78 dp. Here showAmount is true, so both states can be compared side by side.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(backgroundColor = 0xffffffff)
@Composable
fun BalanceLinesTruePreview() {
    BalanceLines(
        walletBalance = mockBalanceData.walletBalance,
        secondBalance = mockBalanceData.mobileBalance,
        showAmount = true,
        modifier = Modifier
            .width(320.dp)
            .height(78.dp),
    )
}
