/*
 * Holds the corner radii as a data class whose defaults rise from 4 dp to 32 dp. A bare
 * InitiumShapes() gives the standard set, and copy() can override single sizes.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class InitiumShapes(
    val extraSmall: RoundedCornerShape = RoundedCornerShape(4.dp),
    val small: RoundedCornerShape = RoundedCornerShape(8.dp),
    val medium: RoundedCornerShape = RoundedCornerShape(12.dp),
    val large: RoundedCornerShape = RoundedCornerShape(16.dp),
    val extraLarge: RoundedCornerShape = RoundedCornerShape(24.dp),
    val promo: RoundedCornerShape = RoundedCornerShape(32.dp),
)
