/*
 * Compose modifier that connects a composable to the platform autofill service. It registers an
 * AutofillNode for the requested types in the autofill tree, keeps the node's window bounds
 * current as layout places it, and requests or cancels autofill as focus is gained or lost. Filled
 * text reaches the caller through onFill.
 */
package ui.autofill

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.NoInspectorInfo

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(autofillTypes: List<AutofillType>, onFill: (String) -> Unit): Modifier {
    return composed(
        inspectorInfo = NoInspectorInfo
    ) {
        val autofillManager = LocalAutofill.current
        val autofillNode = AutofillNode(autofillTypes = autofillTypes, onFill = onFill)
        // Registering under the node id lets the autofill tree route filled values back to this
        // node's onFill.
        LocalAutofillTree.current.children[autofillNode.id] = autofillNode

        // onFocusChanged only reports the focus of a focus target that follows it in the chain, so
        // this modifier must come before the field's focusable modifier.
        this
            .onPlaced {
                // Bounds are in window coordinates and tell the autofill service where the field
                // is on screen.
                autofillNode.boundingBox = it.boundsInWindow()
            }
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // LocalAutofill can be null when autofill is unavailable, and then the ?.
                    // calls do nothing.
                    autofillManager?.requestAutofillForNode(autofillNode)
                } else {
                    autofillManager?.cancelAutofillForNode(autofillNode)
                }
            }
    }
}
