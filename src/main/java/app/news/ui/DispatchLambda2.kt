package app.news.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.I_2
import androidx.compose.runtime.State
import app.nav.verification.e_2
import app.nav.verification.y_2

class DispatchLambda2(
    private val lambda1: Any?,
    private val `switch`: Int,
    private val lambda2: Any?
) : (Any?) -> Any? {
    /**
     * Shares the switch-and-cast pattern: each branch expects its own types in the captured
     * values.
     */
    override fun invoke(arg: Any?): Any? {
        when (this@DispatchLambda2.`switch`) {
            0 -> {
                // Looks up the item at the list index and maps it through the captured function.
                val index = (arg as Number).toInt()
                val it = (lambda2 as List<*>)[index]
                return (lambda1 as NullFunction)(it)
            }
            1 -> {
                val value = arg as TextFieldValue
                // The callback fires only when the value differs from the captured one, skipping
                // repeated updates.
                if ((lambda1 as TextFieldValue) != value) {
                    (lambda2 as (TextFieldValue) -> Unit)(value)
                }
            }
            else -> {
                arg as I_2
                return y_2(lambda1 as State, lambda2 as e_2)
            }
        }
        return Unit
    }
}
