/*
 * Passes two string arguments straight through to SimplyStateHolder.onItemClick as a Function2.
 */
package app.header.ui

import elvator.SimplyStateHolder

private class SimplyStateHolderFunction(
    private val receiver: SimplyStateHolder,
) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        receiver.onItemClick(p1, p2)
    }
}
