/*
 * Draws the favourite-services editor from the component's state flow. The screen shows a title
 * and then a scrolling list with the info text, the favourites count, the chosen favourites and
 * the other actions. Below the list come an optional error line and the save button. Each new
 * state recomposes the whole screen, and user actions reach the component only through hideAlert
 * (back) and onSave (button).
 */
package elroVex.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import showcase.favorites.DefaultEditTopActionsComponent
import theme.AppTheme

/**
 * Favourite services settings: the chosen favourites, then the other actions, and the save button.
 * Back goes through the component, which asks first when the favourites were changed.
 */
@Composable
fun CatalogSelectServiceScreen(component: DefaultEditTopActionsComponent, modifier: Modifier?) {
    val state by component.state.collectAsState()
    BackHandler { component.hideAlert() }
    // A null modifier falls back to the plain Modifier, so the column still fills the screen.
    Column((modifier ?: Modifier).fillMaxSize()) {
        Text(text = state.titleText, modifier = Modifier.padding(16.dp), style = AppTheme.typography.title)
        // weight(1f) gives the list only the height left over by the title, error line and button,
        // so the button always stays below the list.
        LazyColumn(Modifier.weight(1f)) {
            item { Text(text = state.infoText, modifier = Modifier.padding(16.dp)) }
            // The count is the number of chosen favourites followed by the fixed 4. With two
            // favourites, this reads "<favoriteTitleText> 2 <betweenText> 4".
            item { Text(text = "${state.favoriteTitleText} ${state.elroVex.size} ${state.betweenText} 4", modifier = Modifier.padding(16.dp)) }
            if (state.elroVex.isEmpty()) {
                item { Text(text = state.emptyFavoriteListText, modifier = Modifier.padding(16.dp)) }
            }
            // A favourite with a null title shows as an empty line rather than being skipped.
            items(state.elroVex) { Text(text = it.title.orEmpty(), modifier = Modifier.padding(16.dp)) }
            item { Text(text = state.otherTitleText, modifier = Modifier.padding(16.dp)) }
            items(state.otherTopActions) { Text(text = it.title.orEmpty(), modifier = Modifier.padding(16.dp)) }
        }
        // The error text is shown only while showSnackbar is true.
        if (state.showSnackbar) {
            Text(text = state.errorText, modifier = Modifier.padding(16.dp))
        }
        InitiumStandardButton(
            text = state.buttonSaveText,
            onClick = component::onSave,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
