/*
 * Adds a HitterLogo property to InitiumIcons that loads the logo vector drawable as a Compose
 * ImageVector each time it is read.
 */
package my.beeline.hub.hitter.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.hitter.R

val InitiumIcons.HitterLogo: ImageVector
    @Composable get() = ImageVector.vectorResource(R.drawable.ic_hitter_logo)
