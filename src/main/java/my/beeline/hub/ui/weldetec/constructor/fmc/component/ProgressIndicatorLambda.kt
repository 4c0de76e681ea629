/*
 * Supplies a thin circular spinner in the theme's primary accent colour, shaped to fit the loading
 * slot of Coil's SubcomposeAsyncImage. The class does the drawing, and its companion exposes it as
 * a reusable lambda.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import my.beeline.hub.designsystem.foundation.InitiumTheme

// Thin spinner shown while an image is loading.
class ProgressIndicatorLambda {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope, loading: AsyncImagePainter.State.Loading) {
        CircularProgressIndicator(
            color = InitiumTheme.colors.primaryAccentColor,
            strokeWidth = 0.5.dp,
        )
    }

    companion object {
        /**
         * On each call the lambda forwards its receiver scope and the Loading state to a new
         * ProgressIndicatorLambda instance.
         */
        val instance: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
            { loading -> ProgressIndicatorLambda()(this, loading) }
    }
}
