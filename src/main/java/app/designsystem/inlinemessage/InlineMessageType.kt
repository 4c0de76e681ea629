/*
 * Supplies the colours and icons that InlineMessage draws for each kind of banner. Each lookup is
 * composable, so implementations can read AppTheme values while composing. New kinds can be added
 * by implementing all four functions.
 */
package app.designsystem.inlinemessage

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.designsystem.theme.AppTheme

interface InlineMessageType {

    /**
     * Fills the whole banner behind its content.
     */
    @Composable
    fun backgroundColor(): Color

    /**
     * Shown at the start of the banner's row, before the texts.
     */
    @Composable
    fun trailingIcon(): ImageVector

    /**
     * Applied only to that icon; InlineMessage passes no tint for the dismiss icon.
     */
    @Composable
    fun trailingIconTintColor(): Color

    /**
     * Shown only when the banner is dismissible.
     */
    @Composable
    fun dismissButtonIcon(): ImageVector

    /**
     * The types its callers name: each draws on its status hue of the palette's decorative
     * colours (the built palette has no status group), its icon tinted with that hue's on-surface
     * colour; all three dismiss with a cross.
     */
    object WarningType : InlineMessageType {
        @Composable
        override fun backgroundColor(): Color = AppTheme.colors.decorative.yellow.surface

        @Composable
        override fun trailingIcon(): ImageVector = Icons.Outlined.Warning

        @Composable
        override fun trailingIconTintColor(): Color = AppTheme.colors.decorative.yellow.onSurface

        @Composable
        override fun dismissButtonIcon(): ImageVector = Icons.Outlined.Close
    }

    /**
     * Red hue with an error-outline icon.
     */
    object NegativeType : InlineMessageType {
        @Composable
        override fun backgroundColor(): Color = AppTheme.colors.decorative.red.surface

        @Composable
        override fun trailingIcon(): ImageVector = Icons.Outlined.ErrorOutline

        @Composable
        override fun trailingIconTintColor(): Color = AppTheme.colors.decorative.red.onSurface

        @Composable
        override fun dismissButtonIcon(): ImageVector = Icons.Outlined.Close
    }

    /**
     * Blue hue with an info icon.
     */
    object InformativeType : InlineMessageType {
        @Composable
        override fun backgroundColor(): Color = AppTheme.colors.decorative.blue.surface

        @Composable
        override fun trailingIcon(): ImageVector = Icons.Outlined.Info

        @Composable
        override fun trailingIconTintColor(): Color = AppTheme.colors.decorative.blue.onSurface

        @Composable
        override fun dismissButtonIcon(): ImageVector = Icons.Outlined.Close
    }
}
