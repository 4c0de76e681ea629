/*
 * Adapts a nullable no-argument callback into a one-argument function, so the same object can act
 * as a checked-change listener or as a semantics block, chosen by mode.
 */
package app.designsystem.controls

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.callbacks2.DelegatingAction

// Mode 0 reacts to a checked change; any other mode sets up click semantics
class CallbackAdapter(
    @JvmField val mode: Int,
    @JvmField val callback: (() -> Unit)?
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException for a non-Boolean argument; the new state is
                // otherwise ignored, and the callback runs on every change.
                p1 as Boolean
                callback?.invoke()
            }
            else -> {
                // Any mode other than 0 requires a SemanticsPropertyReceiver argument; other types
                // throw.
                val scope = p1 as SemanticsPropertyReceiver
                val contentDescriptionText = "getString(Strings.ExposedDropdownMenu)"
                scope.contentDescription = contentDescriptionText
                val delegatingAction = DelegatingAction(1, callback)
                // Registers OnClick with no label, wrapping the callback in a DelegatingAction.
                scope.set(SemanticsActions.OnClick, AccessibilityAction(null, delegatingAction as () -> Boolean))
            }
        }
    }
}
