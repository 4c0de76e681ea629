/*
 * Draws the design-system back-arrow icon with a null content description, so accessibility
 * services give it no label.
 */
package my.beeline.hub.feature.buynumber.delivery

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.ArrowBack
import my.beeline.hub.designsystem.icons.InitiumIcons

@Composable
private fun DeliveryScreenArrowBackIconLambda() {
    Icon(imageVector = InitiumIcons.ArrowBack, contentDescription = null)
}
