package app.messenger.profile

import app.popup.ModalSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by [CoroutineActionLauncher] kind 0 (the profile screen's onSheetOpen):
 * shows the bottom sheet.
 */
class PasswordChangeTask(
    private val sheetState: ModalSheetState,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { sheetState.show() }.startCoroutineUninterceptedOrReturn(completion)
}
