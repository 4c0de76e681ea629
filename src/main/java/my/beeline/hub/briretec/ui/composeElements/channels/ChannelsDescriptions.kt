/*
 * Picks what the channel descriptions section shows from the view model's state: the real list on
 * Success, the shimmer placeholder on Loading and nothing on Error. The caller's modifier and
 * click handler pass through unchanged.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.briretec.ui.BrireTecViewModel.ChannelsDescriptionsState
import my.beeline.hub.coredata.models.showcase.ui.ClickData

@Composable
internal fun ChannelsDescriptions(
    state: ChannelsDescriptionsState,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Success is matched by type because it carries the descriptions, while Loading and Error are
    // matched as single values.
    when (state) {
        is ChannelsDescriptionsState.Success -> {
            ChannelsDescriptionsLayout(
                content = state.descriptions,
                onItemClick = onItemClick,
                modifier = modifier
            )
        }
        ChannelsDescriptionsState.Loading -> {
            ChannelsDescriptionsShimmerLayout(modifier = modifier)
        }
        ChannelsDescriptionsState.Error -> {
            // Nothing is shown on error.
            return
        }
    }
}
