/*
 * Previews the balance footer shimmer placeholder at a fixed 320 by 40 dp.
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
fun BalanceFooterShimmerPreview(){
    // The size comes only from this modifier, because the annotation sets no widthDp or heightDp.
    BalanceFooterShimmer(
        modifier = Modifier
            .width(320.dp)
            .height(40.dp)
    )
}
