/*
 * Suspend effect that shows the given modal sheet state when invoked.
 */
package roaming2

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope

class RoamingDetailsFirstEffect(private val viewModel: ModalSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.show()
    }
}
