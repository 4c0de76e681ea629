/*
 * Handler for typed issue dates that keeps text of up to eight characters; longer input leaves the
 * previous value unchanged.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.MutableState

class IssueDateInputFilter(private val issueDate: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 8) {
            issueDate.value = text
        }

    }
}
