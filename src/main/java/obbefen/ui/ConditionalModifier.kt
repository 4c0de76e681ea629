/*
 * Adds a 1 dp border in the given color and shape, applied unconditionally.
 */
package obbefen.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun Modifier.ConditionalModifier(color: Color, shape: Shape): Modifier = border(1.dp, color, shape)
