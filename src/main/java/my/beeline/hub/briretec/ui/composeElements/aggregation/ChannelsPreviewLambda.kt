/*
 * Renders the channels section twice in the design preview, one instance above the other, so its
 * loading placeholder and loaded layout can be compared.
 */
package my.beeline.hub.briretec.ui.composeElements.aggregation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.briretec.models.ChannelsType
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.design.component.showcase.briretec.getTestChannelsItem

// Channels block in its loading and loaded states.
@Preview
@Composable
private fun BriretecChannelsPreviewContent() {
    Column(verticalArrangement = Arrangement.Top) {
        BriretecChannels(
            state = BrireTecViewModel.ChannelsState.Loading,
            channelsType = ChannelsType.NORMAL,
            onItemClick = {},
        )
        // Uses the same channelsType as the loading instance, so the two differ only in state,
        // with getTestChannelsItem supplying sample channels.
        BriretecChannels(
            state = BrireTecViewModel.ChannelsState.Success(getTestChannelsItem()),
            channelsType = ChannelsType.NORMAL,
            onItemClick = {},
        )
    }
}
