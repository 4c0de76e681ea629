/*
 * Displays remote or local images. The url overload builds a Coil request with crossfade and hands
 * it to SubcomposeAsyncImage, which can show a spinner while loading. The UiImage overload sends
 * URLs to that path and draws resource and illustration images directly without a content
 * description.
 */
package app.design.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.core.common.UiImage

@Composable
fun ImageComponent(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    showProgress: Boolean = true
) {
    // The request is rebuilt on every recomposition, using the context of the current composition.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = "Dynamic icon",
        modifier = modifier,
        loading = {
            if (showProgress) {
                // The value is fixed at 0.5f and does not follow download progress.
                CircularProgressIndicator(progress = 0.5f)
            }
        },
        contentScale = contentScale
    )
}

/**
 * Draws a UiImage: a URL is loaded like the url variant above, a drawable resource or an
 * illustration painter is drawn directly.
 */
@Composable
fun ImageComponent(
    image: UiImage,
    modifier: Modifier,
) {
    when (image) {
        is UiImage.Url -> ImageComponent(url = image.url, modifier = modifier)
        is UiImage.Res -> Image(painter = painterResource(image.resId), contentDescription = null, modifier = modifier)
        is UiImage.Illustration -> Image(painter = image.imageVector, contentDescription = null, modifier = modifier)
    }
}
