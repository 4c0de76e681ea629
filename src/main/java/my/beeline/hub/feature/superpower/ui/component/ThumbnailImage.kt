/*
 * Draws a remote image clipped to rounded corners and scaled by the caller's content scale.
 */
package my.beeline.hub.feature.superpower.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import my.beeline.hub.design.component.ImageComponent

/**
 * A card's picture loaded from [url], its corners rounded by [radius].
 */
@Composable
internal fun ThumbnailImage(
    modifier: Modifier,
    url: String,
    radius: Dp,
    contentScale: ContentScale,
) {
    // The clip is chained after the caller's modifier, so it rounds the area left after the
    // caller's size and padding.
    ImageComponent(url, modifier.clip(RoundedCornerShape(radius)), scale = contentScale)
}
