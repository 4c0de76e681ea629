/*
 * Provides InitiumIcons.Close, built from the ic_close vector drawable when read in a composable.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.Close: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_close)
