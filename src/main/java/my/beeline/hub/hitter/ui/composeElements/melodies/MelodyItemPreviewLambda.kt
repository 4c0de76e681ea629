/*
 * Preview content that shows one MelodyItem built from testMelody, with clicks ignored.
 */
package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.runtime.Composable

internal val melodyItemPreviewLambda: @Composable () -> Unit = {
    MelodyItem(testMelody, {})
}
