/*
 * Shows one MarketingLine with a fixed sample text inside a box padded by 16 dp, so the line can
 * be viewed on its own without any state or input.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MarketingLinePreviewLambda {
    @Composable
    fun Content() {
        val sampleText = "А еще кино и музыка"

        Box(
            modifier = Modifier.padding(16.dp),
        ) {
            MarketingLine(
                text = sampleText,
            )
        }
    }
}
