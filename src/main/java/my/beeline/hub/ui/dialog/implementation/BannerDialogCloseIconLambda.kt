/*
 * Holds a parameterless composable lambda that draws the close-navigation drawable as an image.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import my.beeline.hub.R

/**
 * A null contentDescription marks the image as decorative to accessibility services.
 */
internal val BannerDialogCloseIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_navigation_dark_24),
        contentDescription = null
    )
}
