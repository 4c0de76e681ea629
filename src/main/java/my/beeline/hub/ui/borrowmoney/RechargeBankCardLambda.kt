/*
 * Supplies one fixed Recharge row for paying by bank card, kept as a single lambda so every caller
 * gets the same instance.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

/**
 * Static bank-card recharge row whose action does nothing.
 */
internal object RechargeBankCardLambda {
    /**
     * The embedded \n in the description forces a two-line layout, and the row fills the width
     * inside 16dp padding.
     */
    val instance: @Composable () -> Unit = {
        Recharge(
            onClick = {},
            title = "Банковской картой",
            description = "Привяжите за пару кликов \nи пользуйтесь всегда",
            iconRes = R.drawable.ic_money_borrow_money,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}
