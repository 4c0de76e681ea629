/*
 * Adds a centered headline and one row per special offer to a lazy list. Clicking an offer reports
 * it to the component, and non-remote offers also open the modal sheet.
 */
package agnostic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.popup.ModalSheetState
import agnostic2.AgnosticState
import agnostic2.DefaultAgnosticComponent
import design.AppText
import resolver.SpecialOffer
import resolver.ValueSource
import theme.CentralTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller must hold AgnosticState.Content in state, because the header reads its localization
 * with an unchecked cast that throws ClassCastException for any other state.
 */
internal fun LazyListScope.AgnosticListContent(
    list: List<SpecialOffer>,
    state: MutableState<AgnosticState>,
    component: DefaultAgnosticComponent,
    coroutineScope: CoroutineScope,
    modalSheetState: ModalSheetState,
) {
    item {
        AppText(
            text = (state.value as AgnosticState.Content).localization.title,
            style = CentralTheme.typography.headline,
            color = CentralTheme.colors.text.primary,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
    // Rows are keyed by offer id, so ids in list must be unique for the lazy list to track each
    // row.
    items(
        list,
        key = { it.id },
    ) { item ->
        val action: () -> Unit = remember(item, component, coroutineScope, modalSheetState) {
            {
                // Remote offers are handled by the component without touching the sheet
                if (item.headerText == ValueSource.RemoteSource) {
                    component.onOfferClick(item, true)
                } else {
                    // The flag passed to onOfferClick mirrors the RemoteSource check, so it is
                    // false here, and the component is told about the offer before the sheet
                    // starts opening.
                    component.onOfferClick(item, false)

                    coroutineScope.launch {
                        modalSheetState.show()
                    }
                }
            }
        }
        ActualSpecialOffer(item, action)
    }
}
