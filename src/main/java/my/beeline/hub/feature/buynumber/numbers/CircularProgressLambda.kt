/*
 * Holds a reusable composable lambda that shows an indeterminate circular progress spinner tinted
 * with the theme's primary accent color.
 */
package my.beeline.hub.feature.buynumber.numbers

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal val CircularProgressLambda: @Composable () -> Unit = {
	CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
}
