/*
 * Draws a vertical dashed line in the brand color, centered inside a Box that takes the caller's
 * modifier. The drawing itself is done by a DashedLineDrawer passed to a Canvas as its onDraw
 * lambda.
 */
package app.esim.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun DashedLine(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val brandColor = LocalAppColors.current.brand.primary.bright
        // Keyed on the color so the drawer is rebuilt only when the brand color changes, keeping
        // onDraw stable across recompositions.
        val drawer = remember(brandColor) {
            DashedLineDrawer(
                dashColor = brandColor
            )
        }

        // The 8.dp vertical padding comes after the size modifiers, so the drawn area is 16.dp
        // shorter than the full height: a 40.dp Box leaves 24.dp of dashes.
        Canvas(
            modifier = Modifier
                .fillMaxHeight(1f)
                .width(2.dp)
                .padding(vertical = 8.dp),
            onDraw = drawer,
        )
    }
}
