/*
 * Holds a composable lambda that renders ChannelDescriptionShimmerItem with no arguments.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.runtime.Composable

internal val ChannelDescriptionShimmerItemPreview: @Composable () -> Unit = {
    ChannelDescriptionShimmerItem()
}
