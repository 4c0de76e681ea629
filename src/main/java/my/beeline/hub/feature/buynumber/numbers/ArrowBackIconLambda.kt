/*
 * Holds a reusable composable lambda that draws the design system's back arrow icon, described as
 * "Back" for accessibility.
 */
package my.beeline.hub.feature.buynumber.numbers

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.ArrowBack

internal val ArrowBackIconLambda: @Composable () -> Unit = {
	Icon(imageVector = InitiumIcons.ArrowBack, contentDescription = "Back")
}
