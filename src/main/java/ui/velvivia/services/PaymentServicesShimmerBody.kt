/*
 * Draws a loading placeholder for the service strip: a row of four shimmering items whose sizes
 * match the real ServiceItem, so the layout moves little when real content replaces it.
 */
package ui.velvivia.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
internal fun RowServicesContentShimmer(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The count is fixed at four, whatever number of services loads later.
        repeat(4) {
            ServiceItemShimmer()
        }
    }
}

@Composable
private fun ServiceItemShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 48dp size matches the real icon button, and the 4dp spacer below matches the real
        // item's gap.
        Box(
            modifier = Modifier
                .size(48.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Stands in for the caption as a 68 by 16dp bar with square corners.
        Box(
            modifier = Modifier
                .width(68.dp)
                .height(16.dp)
                .shimmer(shape = RectangleShape)
        )
    }
}
