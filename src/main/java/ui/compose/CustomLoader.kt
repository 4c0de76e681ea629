/*
 * Shows an endlessly looping Lottie loader from a raw resource at the fixed LoaderDimens size,
 * labelled with a localized content description.
 */
package ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun CustomLoader(
    modifier: Modifier,
) {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loader))
    // The loader animation repeats for as long as it is shown.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    val locator = stringResource(R.string.loader_locator)
    // progress is passed as a lambda, so the animated value is read when LottieAnimation asks for
    // it; composition stays null until the resource has loaded.
    LottieAnimation(
        modifier = modifier
            .size(LoaderDimens.Width, LoaderDimens.Height)
            .semantics(mergeDescendants = false) {
                // This description lets accessibility services and UI tests find the loader by its
                // string.
                contentDescription = locator
            },
        composition = composition,
        progress = { progress }
    )
}
