/*
 * Holds a composable lambda that renders ChannelsDescriptionsLayout with test data and a lambda
 * that does nothing.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.runtime.Composable

internal val ChannelsDescriptionsLayoutPreview: @Composable () -> Unit = {
    ChannelsDescriptionsLayout(
        testChannelsDescriptionsItem,
        {},
    )
}
