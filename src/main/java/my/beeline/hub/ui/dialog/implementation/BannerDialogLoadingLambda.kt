/*
 * Supplies a loading-state slot for Coil's SubcomposeAsyncImage that shows a centred circular
 * progress indicator over the whole image area.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The scope and loading-state arguments are ignored, so every loading frame looks the same.
 */
internal val BannerDialogLoadingLambda: @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading) -> Unit =
    { _, _ ->
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = InitiumTheme.colors.primaryAccentColor,
            )
        }
    }
