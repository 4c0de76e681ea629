package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState

/**
 * Supplier for the issue date value.
 */
class IssueDateSupplier(private val issueDate: MutableState<String>) : () -> String {
    /**
     * Reads the state at call time, so each call returns the latest issue date.
     */
    override fun invoke(): String = issueDate.value
}
