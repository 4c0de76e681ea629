package app.callbacks2

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope

class CloseBottomSheetCoroutine(private val holder: BottomSheetScaffoldState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A scaffold sheet closes by collapsing to its peek height.
        holder.bottomSheetState.collapse()
    }
}
