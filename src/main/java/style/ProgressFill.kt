package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * How a progress bar's filled part is painted: a gradient brush or one solid colour.
 */
sealed class ProgressFill {
    data class Gradient(val brush: Brush) : ProgressFill()

    data class Solid(val color: Color) : ProgressFill()
}
