/*
 * Draws a loading placeholder for the action bar body: a padded, full-width row of three
 * quick-button skeletons spaced with SpaceAround. Each skeleton stacks a 56dp square over a
 * 64×18dp white rectangle, and both use the design system's shimmer modifier. A private helper
 * renders the row inside InitiumTheme.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.widgets

import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun ActionBarContentBodyShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceAround,
    ) {
        // The count is fixed at three and does not depend on any data.
        repeat(3) {
            QuickButtonShimmer()
        }
    }
}

@Composable
fun QuickButtonShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon block uses shimmer's default shape, while the label block below passes
        // RectangleShape explicitly.
        Box(
            modifier = Modifier
                .size(56.dp)
                .shimmer()
        )
        // This 4dp gap makes each skeleton 56 + 4 + 18 = 78dp tall.
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(18.dp)
                .background(Color.White)
                .shimmer(shape = RectangleShape)
        )
    }
}

/**
 * Private, so only this file can call it.
 */
@Composable
private fun ActionBarContentBodyShimmerPreview() {
    InitiumTheme {
        ActionBarContentBodyShimmer()
    }
}
