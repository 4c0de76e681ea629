package form

import app.popup.ModalSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by `app.messenger.profile.CoroutineActionLauncher` for kinds other than 0
 * (the address selection header's onHideSheet): hides the bottom sheet.
 */
class CreateFormTask(
    private val sheetState: ModalSheetState,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        suspend { sheetState.hide() }.startCoroutineUninterceptedOrReturn(completion)
}
