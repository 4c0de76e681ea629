package valvono

import my.beeline.hub.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import localization.Translator

/**
 * Scaffold content of the no-camera screen: camera picture, title, description and, pushed to the
 * bottom by a weighted spacer, the allow-access button.
 */
class NoCameraContentLambda(
  private val localizationManager: Translator,
  private val onAllowClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
  @Composable
  override operator fun invoke(innerPadding: PaddingValues) {
    // The inner scaffold padding is applied first, then 16 horizontal and 40 vertical.
    Column(
      modifier = Modifier.padding(innerPadding).padding(horizontal = 16.dp, vertical = 40.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(painterResource(R.drawable.ic_camera_black), null, Modifier.size(240.dp))
      Spacer(Modifier.height(12.dp))
      Text(
        text = localizationManager.translate("permission_disabled_camera_title"),
        style = AppTheme.typography.heading,
      )
      Spacer(Modifier.height(8.dp))
      Text(
        text = localizationManager.translate("camera_permission.declined.description"),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
      )
      // A spacer with weight 1 pushes the allow button to the bottom.
      Spacer(Modifier.weight(1f))
      InitiumStandardButton(localizationManager.translate("allow_access"), onAllowClick)
    }
  }
}
