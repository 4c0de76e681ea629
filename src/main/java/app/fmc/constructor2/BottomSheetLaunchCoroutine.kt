package app.fmc.constructor2

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Effect body of `DefineBottomSheetType`: launches `controller.hide()` in the given scope.
internal class BottomSheetLaunchCoroutine(
    private val scope: CoroutineScope,
    private val controller: ModalSheetState,
) {
    /**
     * Returns the launched Job; calling start again launches another hide rather than reusing the
     * first.
     */
    fun start() = scope.launch { controller.hide() }
}
