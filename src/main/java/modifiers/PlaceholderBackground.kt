package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Paints [modifier]'s area in the placeholder [color], the fill under a shimmer while content loads.
 */
fun placeholderBackground(modifier: Modifier, color: Color): Modifier = modifier.background(color)
