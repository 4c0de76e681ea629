/*
 * Shows the given modal sheet; RoamingSheetContent launches it as its dismiss action.
 */
package roaming.ui

import kotlinx.coroutines.CoroutineScope
import app.popup.ModalSheetState

internal class RoamingSecondaryCoroutine(private val source: ModalSheetState) {
    suspend fun invoke(scope: CoroutineScope) {
        source.show()
    }
}
