/*
 * Renders one channel section, used for both the sport and the free channel lists. The channel
 * type is reduced to a sport flag. That flag picks the shimmer variant while loading and the item
 * type attached to clicks on success. An error state draws nothing. The same 4 dp spacing goes to
 * both the shimmer and the loaded layout.
 */
package my.beeline.hub.briretec.ui.composeElements.aggregation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.briretec.models.BrireTecItemClickData
import my.beeline.hub.briretec.models.BrireTecItemType
import my.beeline.hub.briretec.models.ChannelsType
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.design.component.showcase.briretec.ChannelsLayout
import my.beeline.hub.design.component.showcase.briretec.ChannelsShimmerLayout
import my.beeline.hub.designsystem.foundation.InitiumTheme

private val spacing = 4.dp

@Composable
fun BriretecChannels(
    state: BrireTecViewModel.ChannelsState,
    channelsType: ChannelsType,
    onItemClick: (BrireTecItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    val isSport = channelsType == ChannelsType.SPORT
    when (state) {
        // No retry or message is shown, so a failed section simply disappears.
        BrireTecViewModel.ChannelsState.Error -> {}
        BrireTecViewModel.ChannelsState.Loading -> {
            ChannelsShimmerLayout(modifier, spacing, isSport)
        }

        is BrireTecViewModel.ChannelsState.Success -> {
            // Each clicked channel is wrapped with its item type before reaching the caller. For
            // example, ChannelsType.NORMAL gives FREE_CHANNEL.
            ChannelsLayout(
                content = state.channels,
                onItemClick = {
                    onItemClick.invoke(
                        BrireTecItemClickData(
                            type = if (isSport) BrireTecItemType.SPORT_CHANNEL
                            else BrireTecItemType.FREE_CHANNEL,
                            clickData = it
                        )
                    )
                },
                modifier = modifier,
                paddingVertical = spacing
            )
        }
    }
}

/**
 * Empty theme block, so the preview shows nothing.
 */
@Composable
@Preview
private fun BriretecChannelsPreview() {
    InitiumTheme {
    }
}
