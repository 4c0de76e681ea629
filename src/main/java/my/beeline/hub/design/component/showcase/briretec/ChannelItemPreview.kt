/*
 * Renders ChannelItem from testChannelItem, passing a lambda that does nothing.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val channelItemPreview: @Composable () -> Unit = {
    ChannelItem(
        testChannelItem,
        {}
    )
}
