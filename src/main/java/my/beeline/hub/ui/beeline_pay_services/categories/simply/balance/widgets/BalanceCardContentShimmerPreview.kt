/*
 * Shows the loading shimmer placeholder of the balance card content in the preview pane at 320 by
 * 160 dp, with no data or state involved.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import balance.widgets.BalanceCardContentShimmer

@Preview(
    showBackground = true,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 320,
    heightDp = 160,
)
@Composable
fun BalanceCardContentShimmerPreview() {
    // The modifier size repeats the widthDp and heightDp set in the annotation.
    BalanceCardContentShimmer(
        modifier = Modifier
            .width(320.dp)
            .height(160.dp),
    )
}
