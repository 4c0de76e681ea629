/*
 * Draws a loading row of shimmer tiles with the same outer padding and arrangement as
 * ElroVexContent, so the placeholders sit where the real tiles will appear.
 */
package elroVex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import showcase3.horizontalPadding

@Composable
internal fun ElroVexShimmerContent() {
    // The placeholder count is fixed at four, however many actions arrive later.
    val categorySpace = 4
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        repeat(times = categorySpace) {
            TopActionShimmerItem()
        }
    }
}
