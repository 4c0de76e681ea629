package my.beeline.hub.design.modifier

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Добавляет на компоненты в композе таги для заполнения форм по
 * стандартам автозаполнения андроида.
 * Содержит `AutofillNode` и передаёт его в `LocalAutofillTree`.
 *
 * @param autofillTypes список типов содержимого [AutofillType],
 * associated with the current semantics node.
 * @param onFill callback invoked use has responded with a value to
 * associate with this node.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit
): Modifier = composed {
    // Null when the platform offers no autofill service; the focus handler then does nothing.
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(onFill = onFill, autofillTypes = autofillTypes)
    // Registering here is what lets the service route its response to onFill; without it requests
    // for this node go unanswered.
    LocalAutofillTree.current += autofillNode

    // The service needs the node's window bounds to anchor its suggestion popup, so they are
    // refreshed on every layout pass.
    onGloballyPositioned {
        autofillNode.boundingBox = it.boundsInWindow()
    }.onFocusChanged {
        autofill?.run {
            // Autofill is requested only while focused and cancelled on blur, so at most the
            // focused field shows suggestions.
            if (it.isFocused) {
                requestAutofillForNode(autofillNode)
            } else {
                cancelAutofillForNode(autofillNode)
            }
        }
    }
}
