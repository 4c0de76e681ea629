/*
 * Stateless Compose pieces for the service description screen; all data and click handlers come in
 * as parameters. ServiceInfoContent lays out the state's description items as a scrolling list
 * above an action button and draws each item with ServiceInfoItemContent.
 * DisconnectServiceAlertDialog builds a two-button text alert around an unnamed button-row
 * content.
 */
package app.b2b.description

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import valvono.di.B2BServiceDescriptionView
import app.designsystem.text.Text
import theme.AppTheme
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.compose3.InitiumAlertButtonsRow
import app.compose3.InitiumTextAlert
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import kotlinx.coroutines.launch

@Composable
fun DisconnectServiceAlertDialog(
    title: String?,
    message: String?,
    negativeButtonText: String?,
    positiveButtonText: String?,
    onPositiveButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    onNegativeButtonClick: () -> Unit
) {
    InitiumTextAlert(
        {
            // A null button text is drawn as an empty label.
            InitiumAlertButtonsRow {
                // Buttons are passed as the negative text and handler first, then the positive
                // pair.
                AlertButtonsContent(
                    negativeButtonText.orEmpty(),
                    onNegativeButtonClick,
                    positiveButtonText.orEmpty(),
                    onPositiveButtonClick
                )
            }
        },
        modifier,
        title,
        message
    )
}

@Composable
fun ServiceInfoContent(
    state: B2BServiceDescriptionView.State,
    modifier: Modifier,
    onButtonClick: () -> Unit
) {
    Column(modifier = modifier) {
        val serviceItems = state.descriptionItems
        // With null descriptionItems no list is drawn, but the action button below is still
        // considered.
        if (serviceItems != null) {
            // weight(1f) lets the list take all height left over in the column, so the button
            // stays at the bottom, and padding insets the list within that space.
            LazyColumn(
                modifier = Modifier.weight(1f).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                items(serviceItems) { item ->
                    ServiceInfoItemContent(item.title, item.description, Modifier.fillMaxWidth())
                }
            }
        }
        Column {
            // The button is hidden only when the service is connected and cannot be disconnected.
            // A null isConnected counts as not connected, and a null isRemoveAllowed counts as
            // false.
            if (state.isConnected != true || state.isRemoveAllowed == true) {
                // A null actionButtonText gives an empty label rather than hiding the button.
                InitiumStandardButton(
                    state.actionButtonText ?: "",
                    onButtonClick,
                    Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
    }
}

@Composable
fun ServiceInfoItemContent(
    title: String?,
    description: String?,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // A null title suppresses the whole item, including a non-null description.
        if (title != null) {
            Text(
                text = title,
                style = AppTheme.typography.title.copy(color = AppTheme.colors.label.primary)
            )
            // The description comes as HTML markup and is shown as plain text.
            Text(
                text = HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                modifier = Modifier.padding(top = 12.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.label.secondary)
            )
        }
    }
}
