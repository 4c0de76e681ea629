/*
 * Draws the design-system close icon with a null content description, leaving it without an
 * accessibility label.
 */
package my.beeline.hub.feature.buynumber.delivery

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.Close
import my.beeline.hub.designsystem.icons.InitiumIcons

@Composable
private fun DeliveryScreenCloseIconLambda() {
    Icon(imageVector = InitiumIcons.Close, contentDescription = null)
}
