/*
 * Holds one shared loading slot for SubcomposeAsyncImage, a 24dp circular spinner, which other
 * code in this module reuses through an alias.
 */
package tariff.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.designsystem.progressindicator.CircularProgressIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

public object LoadingPlaceholder {
  internal val `instance`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
      {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 0.5.dp)
      }

}
