/*
 * Foreground style backed by a ShaderBrush plus an alpha, compared and hashed by both fields;
 * then() hands merging to CompositeHandler.mergeBrushes, where a NaN alpha means the brush keeps
 * the alpha of the style it follows.
 */
package app.graphics.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : ForegroundStyle {

    /**
     * The size is always Color.defaultValue; marker is read but not used.
     */
    override val size: Long
        get() {
            val marker = Color.marker
            return Color.defaultValue
        }

    override val brush: Brush
        get() = value

    override fun then(other: ForegroundStyle): ForegroundStyle {
        // The argument is treated as the next style, so it wins over this one under mergeBrushes.
        return CompositeHandler.mergeBrushes(this, other)
    }

    override fun takeOrElse(fallback: () -> ForegroundStyle): ForegroundStyle {
        return if (this != ForegroundStyle.Unspecified) this
        else fallback()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // An explicit Float.equals call treats two NaN alphas as equal, which matches hashCode.
        if (!alpha.equals(other.alpha)) return false

        return true
    }

    override fun hashCode(): Int {
        return (value.hashCode() * 31) + alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
