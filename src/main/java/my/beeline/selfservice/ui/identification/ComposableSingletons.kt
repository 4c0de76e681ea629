package my.beeline.selfservice.ui.identification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

object `ComposableSingletons$DetailScreenKt` {
  // Preview content: the detail screen without localization and with no-op actions
  internal var lambda_1: @Composable () -> Unit = {
    // A null localization manager makes every text on the screen fall back to an empty string.
    DetailScreen(null, {}, {})
  }

  // Preview surface filling the screen with the app background color
  internal var lambda_2: @Composable () -> Unit = {
    // The app colors are read from a composition local, so the background follows whichever
    // color set the caller provides.
    Surface(Modifier.fillMaxSize().background(AppTheme.colors.background.defaultColor), content = lambda_1)
  }
}
