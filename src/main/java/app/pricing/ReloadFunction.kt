/*
 * Callable that sends the given router back to the previous screen.
 */
package app.pricing

import navigation4.Router

class ReloadFunction(
    private val receiver: Router
) : Function0<Unit> {
    override fun invoke() {
        receiver.backToPrevious()
    }
}
