package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState

/**
 * Handler to set the issue date.
 */
class IssueDateSelectedHandler(private val issueDate: MutableState<String>) : (String) -> Unit {
    /**
     * Writing the state triggers recomposition of anything reading the issue date.
     */
    override fun invoke(date: String) {
        issueDate.value = date
    }
}
