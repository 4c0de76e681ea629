/*
 * Wraps the contact-not-found preview in a full-size Surface, so it is drawn on a surface that
 * uses the primary text color from InitiumTheme as its content color.
 */
package my.beeline.hub.feature.messenger.ui.contacts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
internal fun ContactNotFoundSurfaceLambda() {
    Surface(
        modifier = Modifier.fillMaxSize(),
        contentColor = InitiumTheme.colors.textColors.primary,
        content = { ContactNotFoundPreviewLambda() },
    )
}
