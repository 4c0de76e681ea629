package app.designsystem.inlinemessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each message type supplies its own colors and icons, resolved inside composition.
 */
interface InlineMessageType {

    @Composable
    fun backgroundColor(): Color

    @Composable
    fun trailingIcon(): ImageVector

    @Composable
    fun trailingIconTintColor(): Color

    @Composable
    fun dismissButtonIcon(): ImageVector
}
