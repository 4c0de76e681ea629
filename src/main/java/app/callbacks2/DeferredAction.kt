/*
 * Runs a fallback only when the current state allows it. Kind 0 reads the registration action, and
 * every other kind reads a nullable Boolean target to choose between the fallback and the source
 * function.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import my.beeline.hub.identification.selfservice.register.UserRegisterComponent

class DeferredAction(
    private val target: Any?,
    private val fallback: () -> Unit,
    private val source: Any?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val focusState = target as FocusManager
                // Focus is cleared every time, even when the fallback is then skipped.
                focusState.clearFocus(false)
                @Suppress("UNCHECKED_CAST")
                val actionValue =
                    (source as MutableState<UserRegisterComponent.State>).value.action
                val isRegularAction =
                    actionValue != "MNP_V2" && actionValue != "MNP" && actionValue != "NUMBER_PURCHASE"
                if (isRegularAction) {
                    fallback.invoke()
                }
            }
            else -> {
                // A null target counts as false, so the source function runs instead of the
                // fallback.
                if (target as Boolean? == true) {
                    fallback.invoke()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (source as Function0<Unit>).invoke()
                }
            }
        }
    }
}
