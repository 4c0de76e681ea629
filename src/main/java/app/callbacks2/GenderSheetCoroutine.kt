/*
 * A suspending callback that opens the scaffold's bottom sheet by expanding it, returning once
 * that call completes.
 */
package app.callbacks2

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class GenderSheetCoroutine(private val holder: BottomSheetScaffoldState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.bottomSheetState.expand()
    }
}
