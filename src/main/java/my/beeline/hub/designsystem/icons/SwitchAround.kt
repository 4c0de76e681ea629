/*
 * Adds the switch-around icon to InitiumIcons as a vector loaded from the design system's
 * drawables, readable only during composition.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.SwitchAround: ImageVector
    /**
     * Composable-only getter; returns the ic_switch_around drawable through vectorResource.
     */
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_switch_around)
