/*
 * Holds a shared loading placeholder shaped for the loading slot of Coil's SubcomposeAsyncImage,
 * drawn while an icon request is still in progress.
 */
package app.velveria.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.shimmer.shimmer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

object SuperPowerComposables {
    /**
     * A 20dp box given the shimmer modifier with CircleShape stands in for the icon until the
     * painter leaves the Loading state.
     */
    val superPowerIconLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier
                .size(20.dp)
                .shimmer(shape = CircleShape)
        )
    }
}
