/*
 * Draws an empty 50 dp Spacer with the shimmer modifier applied, so each slot of the shimmer grid
 * matches the size of the numbered index boxes.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer

@Composable
internal fun ShowcaseProductLayoutSpacerContent(
    index: Int,
) {
    Spacer(
        modifier = Modifier
            .size(50.dp)
            .shimmer(),
    )
}
