/*
 * Renders PermissionDeniedScreen with an EmptyLocalizationManager and callbacks that do nothing,
 * so it can be shown without real strings or navigation.
 */
package my.beeline.hub.feature.messenger.ui.permissiondenied

import androidx.compose.runtime.Composable
import my.beeline.hub.localization.EmptyLocalizationManager

internal object PermissionDeniedScreenPreviewLambda {
    @Composable
    operator fun invoke() {
        PermissionDeniedScreen(
            lm = EmptyLocalizationManager(),
            onCancelClick = {},
            onAllowPermission = {}
        )
    }
}
