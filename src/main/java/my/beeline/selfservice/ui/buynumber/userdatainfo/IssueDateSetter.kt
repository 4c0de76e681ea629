/*
 * Callback that writes a picked date string straight into the issue date state, without any
 * checks.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.MutableState

class IssueDateSetter (
    private val issueDate: MutableState<String>
): (String) -> Unit {
    override fun invoke(date: String) {
        issueDate.value = date
    }
}
