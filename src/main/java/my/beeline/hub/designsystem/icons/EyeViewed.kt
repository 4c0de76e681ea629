/*
 * Provides InitiumIcons.EyeViewed by resolving the ic_eye_viewed vector drawable from the
 * design-system resources during composition.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.EyeViewed: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_eye_viewed)
