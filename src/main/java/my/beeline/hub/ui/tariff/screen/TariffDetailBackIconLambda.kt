/*
 * Draws the rounded Material back-arrow icon.
 */
package my.beeline.hub.ui.tariff.screen

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun TariffDetailBackIconLambda() {
    // The null content description leaves the icon without a spoken label.
    Icon(imageVector = Icons.Rounded.ArrowBack, null)
}
