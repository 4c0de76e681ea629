package valvono

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.LocalInitiumColors
import scaffold.InitiumScaffold
import localization.Translator

/**
 * Shown while the camera is not allowed: a top bar with the back button over the camera picture,
 * texts and the allow-access button.
 */
@Composable
fun NoCameraScreen(
  onBackClick: () -> Unit,
  onClick: () -> Unit,
  localizationManager: Translator,
  modifier: Modifier = Modifier,
) {
  // The theme colors come from a composition local, so a theme change recomposes this screen.
  val background = LocalInitiumColors.current.backgroundColors
  InitiumScaffold(
    modifier = modifier,
    topBar = { NoCameraContent(localizationManager, onBackClick).invoke(currentComposer, 0) },
    backgroundColor = background.primary,
    content = NoCameraContentLambda(localizationManager, onClick),
  )
}
