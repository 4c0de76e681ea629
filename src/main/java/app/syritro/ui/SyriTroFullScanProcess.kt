/*
 * Draws the screen shown while a full scan runs: a 56dp clickable top bar with an uppercased stop
 * label, a divider, then a centred looping animation above a translated title filling the
 * remaining height. All text comes from the passed Translator by key, and tapping the bar only
 * invokes onClick, so stopping the scan is left to the caller.
 */
package app.syritro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale
import localization.Translator
import ui.divider.Divider
import app.designsystem.text.Text
import theme.AppTheme

@Composable
fun SyriTroFullScanProcess(lm: Translator, onClick: () -> Unit) {
    // The composition loads asynchronously from a raw resource and is remembered across
    // recompositions; until it is ready, LottieAnimation has nothing to draw.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951622))
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(onClick = onClick)

        ) {
            // Uppercasing with Locale.ROOT keeps the label independent of the device locale, such
            // as Turkish dotted i rules; the label sits at the bar's right end.
            Text(
                text = lm.translate("syritro.diagnostic.stop").uppercase(Locale.ROOT),
                modifier = Modifier.padding(16.dp).align(Alignment.CenterEnd),
                color = AppTheme.colors.label.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.button,

                )
        }
        Divider(color = AppTheme.colors.border.default, thickness = 1.dp)
        // weight(1f) gives this column all the height left after the 56dp bar and divider, so the
        // animation and title centre within that space.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress animation, looped for as long as the scan runs
            LottieAnimation(composition = composition, iterations = LottieConstants.IterateForever)
            Text(
                text = lm.translate("syritro.diagnostic.process.title"),
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            )
        }
    }
}
