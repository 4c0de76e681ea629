/*
 * Draws a centered 40dp circular progress indicator inside a box. The wrapper makes that box fill
 * the whole screen and delegates to the content function, which accepts any modifier so callers
 * can size it differently.
 */
package app.design.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScreenBlockingProgressBar() {
    ScreenBlockingProgressBarContent(
        modifier = Modifier.fillMaxSize(1F)
    )
}

@Composable
fun ScreenBlockingProgressBarContent(
    modifier: Modifier
) {
    // The box is marked clickable with enabled set to false and an empty onClick, so tapping it
    // never runs any action.
    Box(
        modifier = modifier
            .clickable(
                enabled = false,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )
    }
}
