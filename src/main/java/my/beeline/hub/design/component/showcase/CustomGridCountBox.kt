/*
 * Draws a 50 dp square filled with the design system's yellow accent color and shows the given
 * index as text in its centre.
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
internal fun CustomGridCountBox(
    index: Int,
) {
    // The background is applied before the size, so the fill covers the whole 50 dp square; for
    // example, index 12 renders as "12".
    Box(
        modifier = Modifier
            .background(color = yellowAccentColor)
            .size(50.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(index.toString())
    }
}
