/*
 * Holds a composable lambda that renders ChannelsDescriptionsShimmerLayout with no arguments.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.runtime.Composable

internal val ChannelsDescriptionsShimmerLayoutPreview: @Composable () -> Unit = {
    ChannelsDescriptionsShimmerLayout()
}
