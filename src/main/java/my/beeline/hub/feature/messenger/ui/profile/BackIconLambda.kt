/*
 * Holds a composable that draws the rounded back arrow, tinted with the theme's on-color text
 * color and carrying no content description.
 */
package my.beeline.hub.feature.messenger.ui.profile

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Typed as a composable lambda value, so it can be passed directly wherever a slot of that type is
 * expected.
 */
val BackIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = null,
        tint = InitiumTheme.colors.textColors.onColor
    )
}
