/*
 * Shows a looping Lottie animation, loaded from the raw loading resource and centred in a box that
 * fills the available space.
 */
package syritro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import my.beeline.android.syritro.R

@Composable
fun SyriTroLoadingScreen() {
    // The composition loads asynchronously and stays null until it is ready, so the screen is
    // blank at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading),
    )


    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // IterateForever restarts the animation after each run until this composable leaves the
        // composition.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
        )
    }
}
