/*
 * Composable lambda that renders one ChannelShimmerItem, called without arguments.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val channelShimmerPreview: @Composable () -> Unit = {
    ChannelShimmerItem()
}
