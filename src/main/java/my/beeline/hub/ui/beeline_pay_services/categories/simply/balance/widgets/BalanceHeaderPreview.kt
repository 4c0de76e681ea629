/*
 * Previews the balance header with a fixed title. The visibility flag is held in remembered state,
 * and the toggle callback flips it, so the header can be switched between visible and hidden in
 * interactive preview.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun BalanceHeaderPreview() {
    var isVisible by remember { mutableStateOf(true) }

    BalanceHeader(
        title = "Текущий баланс",
        isVisible = isVisible,
        toggle = { isVisible = !isVisible },
        modifier = Modifier,
    )
}
