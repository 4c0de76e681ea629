/*
 * Resolves a status element's styling from a size choice: the three preset sizes read fixed values
 * from the nested token objects, while Custom carries its own. Callers pick a Size and call its
 * accessors. Only textStyle is composable, because it reads the theme typography, so it must be
 * called during composition. Icon spacing is the same for every preset.
 */
package my.beeline.hub.designsystem.component.status

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

public object InitiumStatusDefaults {

    /**
     * Being sealed lets the when blocks below omit else, so adding a subclass breaks compilation
     * of every accessor except iconSpacing, whose else branch gives it the default.
     */
    public sealed class Size {
        public object Small : Size()
        public object Medium : Size()
        public object Large : Size()
        /**
         * Each value is returned exactly as given, with no checks, and cornerShapeRadius is what
         * borderRadius returns.
         */
        public data class Custom(
            val textStyle: TextStyle,
            val contentPadding: PaddingValues,
            val iconSize: Dp,
            val iconSpacing: Dp,
            val cornerShapeRadius: Dp,
        ) : Size()

        @Composable
        public fun textStyle(): TextStyle = when (this) {
            is Small -> StatusTextStyle.small()
            is Medium -> StatusTextStyle.medium()
            is Large -> StatusTextStyle.large()
            is Custom -> textStyle
        }

        /**
         * Each call builds a new PaddingValues; for example, Medium gives 12.dp horizontal and
         * 4.dp vertical.
         */
        public fun contentPadding(): PaddingValues = when (this) {
            is Small -> ContentPadding.small()
            is Medium -> ContentPadding.medium()
            is Large -> ContentPadding.large()
            is Custom -> contentPadding
        }

        public fun iconSize(): Dp = when (this) {
            is Small -> IconSize.small
            is Medium -> IconSize.medium
            is Large -> IconSize.large
            is Custom -> iconSize
        }

        public fun iconSpacing(): Dp = when (this) {
            is Custom -> iconSpacing
            else -> IconSpacing.default
        }

        public fun borderRadius(): Dp = when (this) {
            is Small -> BorderRadius.small
            is Medium -> BorderRadius.medium
            is Large -> BorderRadius.large
            is Custom -> cornerShapeRadius
        }
    }

    public object StatusTextStyle {
        @Composable
        fun small(): TextStyle = InitiumTheme.typography.caption2

        @Composable
        fun medium(): TextStyle = InitiumTheme.typography.captionMedium

        @Composable
        fun large(): TextStyle = InitiumTheme.typography.body2Medium
    }

    public object ContentPadding {
        fun small(): PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 2.dp)
        fun medium(): PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
        fun large(): PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
    }

    public object BorderRadius {
        val small: Dp = 4.dp
        val medium: Dp = 8.dp
        val large: Dp = 12.dp
    }

    /**
     * This is the only spacing token, and Small, Medium and Large all reach it through the else
     * branch of iconSpacing.
     */
    public object IconSpacing {
        val default: Dp = 4.dp
    }

    public object IconSize {
        val small: Dp = 12.dp
        val medium: Dp = 16.dp
        val large: Dp = 20.dp
    }
}
