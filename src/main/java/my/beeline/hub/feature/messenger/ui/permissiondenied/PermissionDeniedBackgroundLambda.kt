/*
 * Wraps the permission-denied preview in a full-size Surface painted with the theme's primary
 * background color.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal object PermissionDeniedBackgroundLambda {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .background(InitiumTheme.colors.backgroundColors.primary),
            content = { PermissionDeniedScreenPreviewLambda() },
        )
    }
}
