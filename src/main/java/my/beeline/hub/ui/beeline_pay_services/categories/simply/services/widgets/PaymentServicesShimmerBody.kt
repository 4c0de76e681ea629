/*
 * Draws a loading placeholder row for payment services, with four identical skeleton items spread
 * evenly across the full width. Each item stacks a 48 dp shimmering square over a 68 by 16 dp
 * shimmering bar. The two are spaced 4 dp apart inside 8 dp padding.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services.widgets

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
fun RowServicesContentShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The count of four placeholders is fixed, and SpaceEvenly splits the leftover width into
        // equal gaps around them.
        repeat(4) {
            ServiceItemShimmer()
        }
    }
}

@Composable
fun ServiceItemShimmer(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon placeholder keeps shimmer's default shape, unlike the label bar below, which
        // passes RectangleShape.
        Box(
            modifier = Modifier
                .size(48.dp)
                .shimmer(),
        )

        Spacer(Modifier.height(4.dp))

        Box(
            modifier = Modifier
                .width(68.dp)
                .height(16.dp)
                .shimmer(shape = RectangleShape),
        )
    }
}
