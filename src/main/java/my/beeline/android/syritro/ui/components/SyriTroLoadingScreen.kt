/*
 * Shows a full-screen loading state: a Lottie animation from a raw resource, centered and looped.
 */
package my.beeline.android.syritro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import my.beeline.android.syritro.R

@Composable
internal fun SyriTroLoadingScreen() {
    // The composition loads asynchronously; until it is ready the delegated value is null and
    // nothing is drawn.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.fullscan_animation
        )
    )
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            iterations = Int.MAX_VALUE,
        )
    }
}

@Composable
private fun SyriTroLoadingScreenPreview() {
    SyriTroLoadingScreen()
}
