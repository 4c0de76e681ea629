package addressselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import theme.AppTheme

/**
 * The address-selection sheet: the street or house list that the sheet shows, and the header
 * above each list. [onHide] is the sheet's hide action.
 */
object AddressSelectionBottomSheet {

    /**
     * Shows the house list once a street has been picked (the sheet type is then HouseSelection),
     * the street list otherwise.
     */
    @JvmStatic
    @Composable
    fun showBottomSheet(controller: AddressSelectionController, onHide: () -> Unit) {
        val state by controller.state.collectAsState()
        if (state.bottomSheetType == AddressSelectionController.AddressSelectionState.BottomSheetType.HouseSelection) {
            houseSelectionContent(controller, onHide)
        } else {
            streetSelectionContent(controller, onHide)
        }
    }

    /**
     * A picked street switches the sheet to the house list and hides the sheet.
     */
    @JvmStatic
    @Composable
    fun streetSelectionContent(controller: AddressSelectionController, onHide: () -> Unit) {
        val state by controller.state.collectAsState()
        val onSelect = remember(controller, onHide) {
            HouseSelectionAction(controller, 0, onHide)
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            AddressSelectionListContent(state, { onSelect.invoke() }, controller)
        }
    }

    @JvmStatic
    @Composable
    fun houseSelectionContent(controller: AddressSelectionController, onHide: () -> Unit) {
        val state by controller.state.collectAsState()
        LazyColumn(Modifier.fillMaxWidth()) {
            HouseSelectionListContent(state, onHide, controller)
        }
    }

    /**
     * The list's title with a close button ([onClick]), the subtitle, and a search field whose
     * hint is [value]; each typed query goes to [onQueryChange].
     */
    @JvmStatic
    @Composable
    fun addressSelectionHeader(
        title: String,
        subtitle: String,
        value: String,
        onClick: () -> Unit,
        onQueryChange: (String) -> Unit,
        modifier: Modifier,
    ) {
        var query by remember { mutableStateOf("") }
        Column(
            modifier = modifier
                .background(AppTheme.colors.background.elevatedColor)
                .padding(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.display4
                )
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.clickable { onClick() }
                )
            }
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.body2
                )
            }
            InitiumTextField(
                value = query,
                onValueChange = {
                    query = it
                    onQueryChange(it)
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                label = { Text(text = value) }
            )
        }
    }
}
