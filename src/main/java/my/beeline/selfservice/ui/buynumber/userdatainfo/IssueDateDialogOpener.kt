/*
 * Click handler that opens a date dialog prefilled with the stored issue date and writes the
 * chosen date back through IssueDateSetter.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.content.Context
import androidx.compose.runtime.MutableState

class IssueDateDialogOpener(
    private val context: Context,
    private val issueDate: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        DateDefaults.dateDialog(context, issueDate.value, IssueDateSetter(issueDate))
    }
}
