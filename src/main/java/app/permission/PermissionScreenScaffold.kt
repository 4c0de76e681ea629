/*
 * Centred permission explanation screen: an icon, a translated message and a translated detail
 * stacked on the theme background. Constructor values fix the content. invoke takes the padding
 * supplied by an enclosing layout and applies it inside the background.
 */
package app.permission

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import app.designsystem.theme.Theme
import localization.Translator
import spacer.SpacerComponent
import app.designsystem.text.Text

class PermissionScreenScaffold(
    @DrawableRes private val iconRes: Int,
    private val stringResolver: Translator,
    private val messageKey: String,
    private val detailKey: String,
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Background is applied before padding, so the colour also fills the padded insets while
        // the content stays inside them. testTagsAsResourceId exposes child test tags as resource
        // ids to UI Automator.
        Box(
            Modifier
                .fillMaxSize()
                .background(Theme.colors.background.defaultColor)
                .padding(paddingValues)
                .semantics { testTagsAsResourceId = true },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                )
                SpacerComponent(modifier = Modifier.height(16.dp))
                // Its test tag becomes visible as a resource id through the flag set on the Box.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("permissionTextField"),
                    style = Theme.typography.body,
                    textAlign = TextAlign.Center,
                    text = stringResolver.translate(messageKey)
                )
                SpacerComponent(modifier = Modifier.height(8.dp))
                // Padded another 16dp on each side, so the detail sits 32dp in from the Box edges
                // against 16dp for the message. It is drawn in the secondary label colour.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = Theme.colors.label.secondary,
                    style = Theme.typography.caption,
                    textAlign = TextAlign.Center,
                    text = stringResolver.translate(detailKey)
                )
            }
        }
    }
}
