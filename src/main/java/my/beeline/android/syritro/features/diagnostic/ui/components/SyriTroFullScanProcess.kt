/*
 * Shows the progress screen for a full diagnostic scan. A 56 dp tappable header row holds an
 * uppercased, localized stop label and calls onClick when tapped. A divider follows, then a
 * looping Lottie animation and a localized title, both centred in the remaining height. Strings
 * come from the passed LocalizationManager, and the preview passes an EmptyLocalizationManager.
 */
package my.beeline.android.syritro.features.diagnostic.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
internal fun SyriTroFullScanProcess(
    lm: LocalizationManager,
    onClick: () -> Unit = {}
) {
    // rememberLottieComposition parses the raw resource asynchronously, so composition stays null
    // until loading finishes and the animation below draws nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.fullscan_animation)
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The click target is the whole full-width 56 dp box, not only the label, which is pushed
        // to the end edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = onClick)
        ) {
            Text(
                text = lm.getString("syritro.diagnostic.stop").uppercase(),
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterEnd),
                color = InitiumTheme.colors.buttonColors.negative,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.button
            )
        }

        Divider(color = InitiumTheme.colors.borderColors.default, thickness = 1.dp)

        // weight(1f) gives this column all height left after the header and divider, so its
        // vertical centring is relative to that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
            Text(
                text = lm.getString("syritro.diagnostic.process.title"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )
        }
    }
}

@Preview
@Composable
private fun SyriTroFullscanProcessPreview() {
    SyriTroFullScanProcess(lm = EmptyLocalizationManager(), onClick = {})
}
