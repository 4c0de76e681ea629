/*
 * Renders the balance card content in the preview pane at a fixed 320 by 200 dp, using
 * mockBalanceData. The visibility flag lives in remembered local state, and the card's callback
 * flips it, so show/hide can be tried in interactive preview.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * `BalanceCardContent` preview содержимого карточки баланса.
 *
 * В preview показывает:
 * - основной флоу "success";
 * - данные из `mockBalanceData`;
 * - interactive visibility toggle для проверки режима
 *   show/hide.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 320,
    heightDp = 200,
)
@Composable
fun BalanceCardContentPreview() {
    // Starts as true, so the preview opens in the visible state. remember keeps the flag across
    // recompositions, so a toggle is not reset.
    var isVisible by remember { mutableStateOf(true) }
    BalanceCardContent(
        model = mockBalanceData,
        visible = isVisible,
        onBalanceVisibilityChanged = { isVisible = !isVisible },
        modifier = Modifier
            .width(320.dp)
            .height(200.dp),
    )
}
