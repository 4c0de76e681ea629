/*
 * Draws the services section inside an elevated themed surface, collecting the component's state
 * as Compose state so the content recomposes when it changes; the all-services callback is passed
 * straight through to the content.
 */
package app.services2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.services4.ServicesComponent
import app.ui.surface.Surface
import theme.AppTheme

@Composable
internal fun ServicesComposeScreen(
    component: ServicesComponent,
    onAllServicesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val state by component.getState().collectAsState()
    Surface(
        modifier = modifier.semantics(false, {}),
        shape = AppTheme.shapes.surface,
        color =  AppTheme.colors.background.elevatedColor,
    ) {
        ServicesScreenContent(component, onAllServicesClick = onAllServicesClick, state)
    }
}
