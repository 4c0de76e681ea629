package my.beeline.hub.ui.showcase.feature.channels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import my.beeline.hub.design.component.showcase.briretec.ChannelsLayout
import my.beeline.hub.design.component.showcase.briretec.ChannelsShimmerLayout
import my.beeline.hub.ui.showcase.feature.channels.domain.model.ChannelsShowcaseComponent

/**
 * The showcase's TV channels block (its content lambda is the first commit's `showcase/channels/ChannelsContent`):
 * the shimmer while loading, else the channels row, whose taps go to the component.
 */
@Composable
fun ChannelsComposeScreen(
    component: ChannelsShowcaseComponent,
    modifier: Modifier = Modifier,
) {
    val state by component.state.collectAsState()

    Surface(modifier = modifier.fillMaxWidth(), color = Color.Transparent) {
        if (state.isLoading) ChannelsShimmerLayout()
        else state.content?.let { ChannelsLayout(content = it, onItemClick = component::onClick) }
    }
}
