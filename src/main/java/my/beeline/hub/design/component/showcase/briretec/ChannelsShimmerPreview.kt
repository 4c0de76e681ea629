/*
 * Composable lambda that renders ChannelsShimmerLayout, called without any arguments.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val channelsShimmerPreview: @Composable () -> Unit = {
    ChannelsShimmerLayout()
}
