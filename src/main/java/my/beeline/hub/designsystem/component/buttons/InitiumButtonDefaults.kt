/*
 * Supplies the theme-based defaults for this design system's buttons: Material color sets, a Size
 * hierarchy that resolves typography, padding, icon size and icon spacing, and flat elevation.
 * Size looks its values up in the IconSize, IconSpacing, ContentPadding and TextStyle tables, so
 * editing one table value changes every preset mapped to it. Colors and text styles read
 * InitiumTheme, so they must be called from composition. Padding, icon sizes and spacing are plain
 * values that can be read anywhere.
 */
package my.beeline.hub.designsystem.component.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

object InitiumButtonDefaults {

    /** Smallest width and height of a button's content row (64 by 36 dp). */
    val MinWidth: Dp = 64.dp
    val MinHeight: Dp = 36.dp

    object Colors {

        @Composable
        fun primary(
            backgroundColor: Color = InitiumTheme.colors.buttonColors.accent,
            contentColor: Color = InitiumTheme.colors.textColors.onAccent,
            disabledBackgroundColor: Color = InitiumTheme.colors.buttonColors.accentDisabled,
            disabledContentColor: Color = InitiumTheme.colors.textColors.disabled,
        ): ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
        )

        /**
         * Keeps primary's content and disabled-content colors and swaps in only the two neutral
         * background colors.
         */
        @Composable
        fun secondary() = primary(
            backgroundColor = InitiumTheme.colors.buttonColors.neutral,
            disabledBackgroundColor = InitiumTheme.colors.buttonColors.neutralDisabled,
        )

        /**
         * The disabled background reuses backgroundColor, so by default a disabled text button
         * stays transparent and only its text fades, to the informative color at
         * ContentAlpha.disabled.
         */
        @Composable
        fun textButton(
            backgroundColor: Color = Color.Transparent,
            contentColor: Color = InitiumTheme.colors.textColors.informative,
            disabledContentColor: Color = InitiumTheme.colors.textColors.informative.copy(alpha = ContentAlpha.disabled),
        ): ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = backgroundColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * There are five fixed presets plus Custom, which carries its own values; each resolver below
     * returns those Custom fields unchanged.
     */
    sealed class Size {
        object ExtraSmall : Size()
        object Small : Size()
        object Medium : Size()
        object Large : Size()
        object ExtraLarge : Size()
        data class Custom(
            val textStyle: androidx.compose.ui.text.TextStyle,
            val contentPadding: PaddingValues,
            val iconSize: Dp,
            val iconSpacing: Dp,
        ) : Size()

        /**
         * ExtraSmall and Small share the smaller subtitle style, while Medium, Large and
         * ExtraLarge reach the else branch and share the default style.
         */
        @Composable
        fun textStyle() = when (this) {
            is Small, is ExtraSmall -> TextStyle.small()
            is Custom -> this.textStyle
            else -> TextStyle.default()
        }

        /**
         * This when has no else branch, so a new Size subclass will not compile until it is
         * handled here. Example: Large resolves to 16 dp horizontal and 20 dp vertical padding.
         */
        fun contentPadding() = when (this) {
            is ExtraSmall -> ContentPadding.extraSmall()
            is Small -> ContentPadding.small()
            is Medium -> ContentPadding.medium()
            is Large -> ContentPadding.large()
            is ExtraLarge -> ContentPadding.extraLarge()
            is Custom -> this.contentPadding
        }

        fun iconSize() = when (this) {
            is ExtraSmall -> IconSize.extraSmall
            is Small -> IconSize.small
            is Medium -> IconSize.medium
            is Large -> IconSize.large
            is ExtraLarge -> IconSize.extraLarge
            is Custom -> this.iconSize
        }

        fun iconSpacing() = when (this) {
            is ExtraSmall -> IconSpacing.extraSmall
            is Small -> IconSpacing.small
            is Medium -> IconSpacing.medium
            is Large -> IconSpacing.large
            is ExtraLarge -> IconSpacing.extraLarge
            is Custom -> this.iconSpacing
        }

    }

    /**
     * There are only two distinct icon sizes: 16 dp for ExtraSmall and Small, and 20 dp for Medium
     * and larger.
     */
    object IconSize {
        val extraSmall: Dp = 16.dp
        val small = 16.dp
        val medium = 20.dp
        val large = 20.dp
        val extraLarge = 20.dp
    }

    /**
     * Spacing follows the same split as IconSize: 6 dp for the two small presets and 10 dp for the
     * rest.
     */
    object IconSpacing {
        val extraSmall = 6.dp
        val small = 6.dp
        val medium = 10.dp
        val large = 10.dp
        val extraLarge = 10.dp
    }

    /**
     * Vertical padding rises by 4 dp per step from Small (12 dp) to ExtraLarge (24 dp), while
     * ExtraSmall drops to 4 dp.
     */
    object ContentPadding {
        fun extraSmall() = createPadding(4.dp)

        fun small() = createPadding(12.dp)

        fun medium() = createPadding(16.dp)

        fun large() = createPadding(20.dp)

        fun extraLarge() = createPadding(24.dp)

        // Horizontal padding is the same for every size; only the vertical one varies.
        private fun createPadding(vertical: Dp) = PaddingValues(
            horizontal = 16.dp,
            vertical = vertical
        )
    }

    /**
     * These are composable only because they read InitiumTheme typography.
     */
    object TextStyle {
        @Composable
        fun small() = InitiumTheme.typography.subtitle2Medium

        @Composable
        fun default() = InitiumTheme.typography.subtitle1Medium
    }

    /**
     * Every state defaults to 0 dp, so buttons stay flat unless a caller passes values. The
     * arguments are passed by position, so they must keep the parameter order of
     * ButtonDefaults.elevation.
     */
    @Composable
    fun elevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        disabledElevation: Dp = 0.dp,
        hoveredElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp
    ): ButtonElevation =
        ButtonDefaults.elevation(
            defaultElevation, pressedElevation, disabledElevation, hoveredElevation, focusedElevation
        )
}
