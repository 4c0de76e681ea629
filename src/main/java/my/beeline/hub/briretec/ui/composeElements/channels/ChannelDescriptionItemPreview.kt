/*
 * Holds a composable lambda that renders ChannelDescriptionItem with fixed test data.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.runtime.Composable

internal val ChannelDescriptionItemPreview: @Composable () -> Unit = {
    ChannelDescriptionItem(
        testChannelDescriptionItem,
        ChatsTabAction.d,
    )
}
