/*
 * Previews the two balance lines with showAmount false, at 320 by 78 dp. The wallet balance comes
 * from mockBalanceData, and its mobile balance is passed as the second line.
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
fun BalanceLinesFalsePreview() {
    BalanceLines(
        walletBalance = mockBalanceData.walletBalance,
        secondBalance = mockBalanceData.mobileBalance,
        showAmount = false,
        modifier = Modifier
            .width(320.dp)
            .height(78.dp),
    )
}
