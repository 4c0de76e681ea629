/*
 * Draws an error screen as one scrollable column: a centered headline, a secondary subtitle, a
 * fatal-error illustration and a full-width button. All text comes from the passed state. The
 * button only forwards taps to onRefreshClick, so any reload is left to the caller.
 */
package services.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.FatalErrorIllustration
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.theme.AppTheme
import showcase.shop.component.ChatBotLauncher.State

@Composable
fun CatalogLayoutContentError(state: State, modifier: Modifier = Modifier, onRefreshClick: () -> Unit) {
    // The outer column takes the caller's modifier, so the caller controls size and placement,
    // while the inner column carries its own scroll, background and padding.
    Column(
        modifier = modifier,
    ) {
        // Modifiers apply in order, so the scroll wraps the background and the 16dp side padding,
        // and both move with the content when it overflows.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 12dp top padding spaces the headline from the column's top edge, and
            // fillMaxWidth with TextAlign.Center keeps wrapped lines centered.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = state.errorTitleText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 24.dp),
                text = state.errorSubTitleText,
                color = AppTheme.colors.label.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            // A null contentDescription makes accessibility services treat the illustration as
            // decorative; the painter is fetched with the current composer.
            Image(
                FatalErrorIllustration.getFatalError(currentComposer),
                contentDescription = null,
                modifier = Modifier.size(180.dp),
            )
            // The 34dp top and 22dp bottom padding separate the button from the illustration and
            // from the column's lower edge.
            InitiumStandardButton(
                text = state.errorButtonText,
                onClick = onRefreshClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 34.dp, bottom = 22.dp),
                size = InitiumButtonDefaults.Size.Medium,
            )
        }
    }
}
