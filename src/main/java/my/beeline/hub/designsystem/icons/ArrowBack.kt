/*
 * Exposes the ic_arrow_back vector drawable to Compose UI as InitiumIcons.ArrowBack.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.ArrowBack: ImageVector
    /**
     * Because the getter is composable, it can only be read from a composable function.
     */
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_arrow_back)
