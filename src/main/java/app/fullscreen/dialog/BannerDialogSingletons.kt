/*
 * Holds two composable lambdas as fixed object properties, so every access returns the same
 * instances. One fills the loading slot of a Coil subcompose image with a progress indicator, and
 * the other draws the pic_banner drawable without a content description.
 */
package app.fullscreen.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.designsystem.progressindicator.CircularProgressIndicator
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import my.beeline.hub.R

private object BannerDialogSingletons {
    /**
     * The Box fills the whole slot with TopStart alignment, but the indicator's own align(Center)
     * overrides that, so it sits in the middle.
     */
    val bannerLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }

    val bannerImageContent: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.pic_banner),
            contentDescription = null,
        )
    }
}
