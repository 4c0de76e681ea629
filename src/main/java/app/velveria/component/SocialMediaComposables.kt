/*
 * Holds a shared loading placeholder shaped for Coil's SubcomposeAsyncImage loading slot: a 24dp
 * circular progress indicator with a 0.5dp stroke, shown while the request is in the Loading
 * state.
 */
package app.velveria.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object SocialMediaComposables {
    val socialMediaLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 0.5.dp
        )
    }
}
