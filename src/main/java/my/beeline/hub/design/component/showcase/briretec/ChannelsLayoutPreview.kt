/*
 * Renders ChannelsLayout from getTestChannelsItem(), which runs again on each recomposition, plus
 * a no-op lambda.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.runtime.Composable

internal val channelsLayoutPreview: @Composable () -> Unit = {
    ChannelsLayout(
        getTestChannelsItem(),
        {},
    )
}
