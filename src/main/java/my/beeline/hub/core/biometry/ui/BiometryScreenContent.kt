/*
 * Draws a full-width header row with the "identification" text, translated through the fragment's
 * localization manager, which takes all width left by its weight of 1. A trailing button that
 * calls the fragment's exitWithCancel on click is shown only while the fragment's
 * isFinishIconVisible is true.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class BiometryScreenContent(
    private val fragment: BiometryFragment,
) {
    @Composable
    operator fun invoke() {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextTitle1(
                text = fragment.localizationManager.translate("identification"),
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
            )

            // The flag is read each time this row composes; when it is false, the weighted title
            // fills the whole row.
            if (fragment.isFinishIconVisible) {
                InitiumIconButton(
                    onClick = fragment::exitWithCancel,
                    navigationIcon = navigationIconLambda,
                )
            }
        }
    }
}
