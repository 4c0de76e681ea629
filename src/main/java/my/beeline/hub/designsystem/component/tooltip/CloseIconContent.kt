/*
 * Draws the rounded Material close icon, tinted with the design system's white colour and labelled
 * "Close" for accessibility.
 */
package my.beeline.hub.designsystem.component.tooltip

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.whiteColor

@Composable
fun CloseIconContent() {
    Icon(Icons.Rounded.Close, "Close", tint = whiteColor)
}
