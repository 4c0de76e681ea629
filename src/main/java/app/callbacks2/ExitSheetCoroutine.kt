package app.callbacks2

import bottomsheet.BottomSheetHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Runs inside a coroutine because showing the sheet suspends until it finishes.
 */
class ExitSheetCoroutine(private val holder: BottomSheetHolder) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.sheetState.show()
    }
}
