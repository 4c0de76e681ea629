/*
 * Sets the status and navigation bars transparent through a Compose effect that runs again only
 * when the system UI controller changes.
 */
package my.beeline.hub.feature.torlanix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
internal fun TranspaentSystemBar() {
    val systemUiController = rememberSystemUiController()
    DisposableEffect(systemUiController) {
        // Lets the content draw behind transparent system bars
        systemUiController.setSystemBarsColor(Color.Transparent)
        // The dispose block is empty, so the transparent colour stays after this composable
        // leaves.
        onDispose {}
    }
}
