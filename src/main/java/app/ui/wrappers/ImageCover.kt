/*
 * Draws a cover image above placeholder content inside a box that casts a shadow and is clipped to
 * a shape. ImageCoverWithTheme forwards its options to ImageCover with empty content. ImageCover
 * passes the image settings and the palette callback to CoilImage unchanged.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.palette.graphics.Palette
import androidx.compose.ui.graphics.Color
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Cover box with a shadow, clipped to [shape]. It shows [content] and, above it,
 * the image loaded through [CoilImage] filling the whole box.
 */
@Composable
fun ImageCover(
    modifier: Modifier,
    imageModel: () -> Any?,
    shape: Shape = RectangleShape,
    elevation: Dp = 0.dp,
    crossFade: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    filterQuality: FilterQuality = FilterQuality.Low,
    onPaletteReady: (Palette?) -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // The shadow comes before the clip so that it is drawn outside the clipped area. The caller's
    // modifier comes last, so its size and padding apply inside the clipped shape.
    Box(
        modifier = Modifier
            .shadow(elevation, shape)
            .clip(shape)
            .then(modifier),
    ) {
        // Content is placed first and the image is drawn over it, so the content shows while the
        // image loads, when loading fails or through transparent pixels.
        content()
        // matchParentSize takes the box's size from the content and modifier, so the image never
        // makes the box larger.
        CoilImage(
            modifier = Modifier.matchParentSize(),
            imageModel = imageModel,
            crossFade = crossFade,
            contentScale = contentScale,
            alpha = alpha,
            filterQuality = filterQuality,
            onPaletteReady = onPaletteReady
        )
    }
}

/**
 * Variant with theme defaults and empty content; [aspectRatio] and [backgroundColor] are not used.
 */
@Composable
fun ImageCoverWithTheme(
    modifier: Modifier,
    imageModel: () -> Any?,
    aspectRatio: Float = 0.5f,
    backgroundColor: Color = InitiumTheme.colors.textColors.primary,
    shape: Shape = RectangleShape,
    elevation: Dp = 0.dp,
    crossFade: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f,
    filterQuality: FilterQuality = FilterQuality.Low,
    onPaletteReady: (Palette?) -> Unit = {}
) {
    // With empty content, the box's size comes from the caller's modifier alone. If that modifier
    // sets no size, the box measures zero.
    ImageCover(
        modifier = modifier,
        imageModel = imageModel,
        shape = shape,
        elevation = elevation,
        crossFade = crossFade,
        contentScale = contentScale,
        alpha = alpha,
        filterQuality = filterQuality,
        onPaletteReady = onPaletteReady,
        content = {}
    )
}
