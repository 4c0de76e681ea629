/*
 * Loads an image with Coil and, on success, passes a Palette built from the loaded bitmap to the
 * caller, or null when the drawable is not a BitmapDrawable.
 */
package app.ui.wrappers

import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.palette.graphics.Palette
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
internal fun CoilImage(
    modifier: Modifier,
    imageModel: () -> Any?,
    crossFade: Boolean,
    contentScale: ContentScale,
    alpha: Float,
    filterQuality: FilterQuality,
    onPaletteReady: (Palette?) -> Unit
) {
    val model = imageModel()
    val context = LocalContext.current
    // The request is rebuilt only when the model or crossFade changes, so recomposing with an
    // equal model reuses the same request.
    val request = remember(model, crossFade) {
        // Hardware bitmaps are turned off so that Palette can read the bitmap's pixels.
        ImageRequest.Builder(context)
            .data(model)
            .crossfade(crossFade)
            .allowHardware(false)
            .build()
    }
    AsyncImage(
        modifier = modifier,
        model = request,
        contentDescription = null,
        onSuccess = { state ->
            if (state.result.drawable is BitmapDrawable) {
                onPaletteReady(Palette.from((state.result.drawable as BitmapDrawable).bitmap).generate())
            } else {
                // Vector or other non-bitmap drawables still trigger the callback, with null in
                // place of a palette.
                onPaletteReady(null)
            }
        },
        contentScale = contentScale,
        alpha = alpha,
        filterQuality = filterQuality
    )
}
