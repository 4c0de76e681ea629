package app.compose.lambdas

import app.compose.wrappers.SyriTroProcessViewModel

/**
 * Click action built from a target, a kind and a callback. Kind 1 (the only one its caller,
 * ProcessScreenContent, builds) is the scan screen's "stop" header: it stops the running scan of
 * the SyriTroProcessViewModel target and then runs the callback. Other kinds only run the callback.
 */
internal class ProcessActionLambda(
    private val target: Any?,
    private val kind: Int,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            (target as SyriTroProcessViewModel).scanJob?.cancel()
        }
        action()
    }
}
