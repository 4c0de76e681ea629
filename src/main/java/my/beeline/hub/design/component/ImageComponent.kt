/*
 * Shows an image loaded through Coil, from either a URL string or a drawable resource id, using
 * two overloads with identical bodies apart from the request data. Each builds an ImageRequest
 * with crossfade enabled and passes it to SubcomposeAsyncImage. While the request is loading, a
 * thin theme-coloured progress indicator is shown unless showProgress is false. The caller's
 * modifier, content scale and optional colour filter are passed straight through.
 */
package my.beeline.hub.design.component

import androidx.annotation.DrawableRes
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun ImageComponent(
    url: String,
    modifier: Modifier = Modifier,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
    showProgress: Boolean = true
) {
    val context = LocalContext.current

    // The request is built on every recomposition because it is not remembered; crossfade fades
    // the finished image in over the loading slot.
    val imageRequest = ImageRequest.Builder(context)
        .data(url)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "Dynamic icon",
        modifier = modifier,
        loading = {
            if (showProgress) {
                // This composable only fills the loading slot, so when showProgress is false the
                // area stays empty until the image arrives.
                CircularProgressIndicator(
                    color = InitiumTheme.colors.primaryAccentColor,
                    strokeWidth = 0.5.dp
                )
            }
        },
        contentScale = scale,
        colorFilter = filter
    )
}

@Composable
fun ImageComponent(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.Fit,
    showProgress: Boolean = true
) {
    val context = LocalContext.current

    // Coil accepts a resource id as request data.
    val imageRequest = ImageRequest.Builder(context)
        .data(resId)
        .crossfade(true)
        .build()

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = "Dynamic icon",
        modifier = modifier,
        loading = {
            if (showProgress) {
                CircularProgressIndicator(
                    color = InitiumTheme.colors.primaryAccentColor,
                    strokeWidth = 0.5.dp
                )
            }
        },
        contentScale = scale,
        colorFilter = filter
    )
}
