/*
 * Shows ContactNotFoundScreen with an EmptyLocalizationManager and a back callback that does
 * nothing.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.runtime.Composable
import my.beeline.hub.localization.EmptyLocalizationManager

@Composable
internal fun ContactNotFoundPreviewLambda() {
    ContactNotFoundScreen(
        lm = EmptyLocalizationManager(),
        onBackClicked = {},
    )
}
