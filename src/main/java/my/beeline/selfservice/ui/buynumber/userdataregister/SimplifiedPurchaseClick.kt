/*
 * Click handler that passes iinDelegate's value, read at click time, to onSimplifyClick.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState

private class SimplifiedPurchaseClick(
    val onSimplifyClick: (String) -> Unit,
    val iinDelegate: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        onSimplifyClick(iinDelegate.value)
    }
}
