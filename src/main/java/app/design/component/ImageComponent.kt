package app.design.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import app.designsystem.progressindicator.CircularProgressIndicator

@Composable
fun ImageComponent(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    showProgress: Boolean = true
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .crossfade(true)
        .build()

    // The loading slot stays empty when showProgress is false, so nothing shows until the image
    // arrives.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "Dynamic icon",
        modifier = modifier,
        loading = {
            if (showProgress) {
                // A fixed progress of 0.5 draws a half-filled ring rather than reflecting real
                // load progress.
                CircularProgressIndicator(progress = 0.5f)
            }
        },
        contentScale = contentScale
    )
}
