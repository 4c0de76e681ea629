/*
 * Groups six rounded-corner shapes growing from 4 dp to 32 dp; as a data class, copy can swap any
 * one of them while the rest keep these defaults.
 */
package app.ui.shimmer

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class AlneviaShapes(
    val extraSmall: RoundedCornerShape = RoundedCornerShape(4.dp),
    val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(12.dp),
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val extraLarge: RoundedCornerShape = RoundedCornerShape(24.dp),
    val promo: RoundedCornerShape = RoundedCornerShape(32.dp),
)
