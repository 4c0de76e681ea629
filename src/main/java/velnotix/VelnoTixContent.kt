/*
 * Renders the screen from the component's state flow inside a full-screen box on the theme
 * background. When the state holds an error, a centered, scrollable error layout is shown with an
 * image, title, description and a refresh button. The button is wired to the component's
 * onRefresh. A progress spinner is drawn whenever the loading flag is set.
 */
package velnotix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.composable.StandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.feature.main.ScreenComponent
import localization.localizedString
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import theme.themeColors
import theme.themeTypography
import util.collectAsState

@Composable
fun VelnoTixContent(component: ScreenComponent, modifier: Modifier = Modifier) {
    // The delegated state is read during composition, so each new state value recomposes this
    // content.
    val state by component.stateFlow.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.background.base.primary.color),
        contentAlignment = Alignment.Center,
    ) {
        // The error is copied into a local val so the null check smart-casts it; a property of
        // another object can't be smart-cast.
        val error = state.error
        if (error != null) {
            // The icon and button label are resolved from fixed resource ids, while the title and
            // description come from the state.
            Error(
                icon = painterResource(2131231514),
                title = error.title,
                description = error.description,
                action = localizedString(2132018923),
                onAction = component::onRefresh,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The spinner is declared after the error, so it is drawn on top of it and centered by the
        // box. If both are set, it overlays the error layout.
        if (state.isLoading) CircularProgressIndicator()
    }
}

/**
 * Lays out the error elements in a vertically scrollable column, centered horizontally with 16dp
 * side padding.
 */
@Composable
fun Error(
    icon: Painter,
    title: String,
    description: String,
    action: String,
    onAction: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The null content description makes accessibility services skip this purely visual image.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(312.dp))
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = themeColors.text.primary,
            textAlign = TextAlign.Center,
            style = themeTypography.title,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = themeColors.text.secondary,
            textAlign = TextAlign.Center,
            style = themeTypography.body,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The caller supplies both the label and the click handler, so this layout has no action
        // logic of its own.
        StandardButton(
            text = action,
            onClick = onAction,
            modifier = Modifier.fillMaxWidth(),
            size = InitiumButtonDefaults.Size.Medium,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
