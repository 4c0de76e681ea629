/*
 * Suspends while showing the given modal sheet, for use inside a launched coroutine.
 */
package roaming.ui

import kotlinx.coroutines.CoroutineScope
import app.popup.ModalSheetState

internal class RoamingLoadCoroutine(
    private val source: ModalSheetState
) {
    suspend fun invoke(scope: CoroutineScope) {
        source.show()
    }
}
