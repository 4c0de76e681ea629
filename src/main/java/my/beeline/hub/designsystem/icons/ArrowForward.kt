/*
 * Provides InitiumIcons.ArrowForward from the ic_arrow_forward drawable, so callers must read it
 * inside a composable.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.ArrowForward: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_arrow_forward)
