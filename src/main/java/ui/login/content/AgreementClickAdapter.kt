/*
 * Wraps a two-argument click callback as a one-argument function that always passes along the flag
 * fixed when the adapter is built.
 */
package ui.login.content

import agnostic.AgnosticAction

class AgreementClickAdapter(
    private val callback: (AgnosticAction, Boolean) -> Unit,
    private val checked: Boolean,
) : (AgnosticAction) -> Unit {
    override fun invoke(action: AgnosticAction) {
        callback.invoke(action, checked)
    }
}
