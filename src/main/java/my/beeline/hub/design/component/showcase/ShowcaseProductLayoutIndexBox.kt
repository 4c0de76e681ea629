/*
 * Draws one numbered grid item: a 50 dp square filled with the yellow accent color, with the index
 * centred as text.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.yellowAccentColor

@Composable
internal fun ShowcaseProductLayoutIndexBox(
    index: Int,
) {
    // ShowcaseProductLayoutGridContent uses this as its item content, so the grid's lambda
    // argument arrives here as index, and index 0 renders as "0".
    Box(
        modifier = Modifier
            .background(color = yellowAccentColor)
            .size(50.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(index.toString())
    }
}
