package app.address

import address.AddressComponent
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

internal class AddressCollectJob(
    val component: AddressComponent,
    val scope: CoroutineScope,
    val sheetState: ModalSheetState,
) {

    /**
     * Suspends for as long as searchResults (the bottom sheet events) is collected, feeding each
     * event to a new collector.
     */
    suspend fun run() {
        component.searchResults.collect(AddressCollector(scope, sheetState))
    }
}
