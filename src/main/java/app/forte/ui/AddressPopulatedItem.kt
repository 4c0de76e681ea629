/*
 * Shows a scrolling radio group of service regions with a full-width confirm button drawn over the
 * bottom of the list. The rows, built by SwitchingCallback, and the button's ActionLambda are both
 * given the same selectedId state, and the button stays disabled until that state holds an id.
 */
package app.forte.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.callbacks2.SwitchingCallback
import app.core.di.DiModuleInitializer
import app.region.ServiceRegionEntity
import datepicker.ActionLambda
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun AddressPopulatedItem(
    list: ImmutableList<ServiceRegionEntity?>,
    modifier: Modifier = Modifier,
    onSelect: (selectedId: Long?) -> Unit = DiModuleInitializer(8),
) {
    // Starts with no selection, so the button is disabled until a row writes an id; remember keeps
    // the value across recompositions, but it starts over when this call leaves the composition.
    val selectedId: MutableState<Long?> = androidx.compose.runtime.remember() { mutableStateOf(null) }
    Box(modifier = modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.semantics(mergeDescendants = false) { selectableGroup() }.fillMaxSize(),
            contentPadding = PaddingValues(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(list) { SwitchingCallback(selectedId = selectedId, addresses = list) },
        )
        // Forces full opacity on the theme's primary button background.
        val buttonColor = InitiumTheme.colors.buttons.primary.background.copy(alpha = 1f)
        InitiumButton(
            onClick = remember(onSelect) { ActionLambda(selectedId, 5, onSelect) },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            enabled = selectedId.value != null,
            colors = InitiumButtonDefaults.colors(background = ButtonBackground.Solid(buttonColor)),
            content = AddressPopulatedItemLambda1,
        )
    }
}
