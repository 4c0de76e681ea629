/*
 * Keeps one composable lambda, created once with its object, that renders a fixed borrow-amount
 * IconText row at full width inside 16dp padding.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

internal object BorrowMoneyInfoTextLambda {
    /**
     * Title and subtitle are hardcoded string literals rather than resources, so they stay the
     * same in every locale.
     */
    val instance: @Composable () -> Unit = {
        IconText(
            icon = R.drawable.ic_kzt_borrow_money,
            title = "Сумма до 2000 ₸",
            subtitle = "Зависит от Ваших расходов на связь",
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}
