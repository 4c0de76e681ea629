/*
 * Opens the issue date picker when allowed, writing the picked date into the shared issueDate
 * state through IssueDateSelectedHandler.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import android.content.Context
import androidx.compose.runtime.MutableState
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.buynumber.userdatainfo.DateDefaults

/**
 * Action for issue date click that shows the date picker dialog if allowed.
 */
class IssueDateClickAction(
    private val govData: IdData,
    private val context: Context,
    private val isEnabledData: MutableState<Boolean>,
    private val issueDate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The picker opens if govData has no issue date (null or blank) or isEnabledData is true.
        if (govData.issueDate.isNullOrBlank() || isEnabledData.value) {
         DateDefaults.dateDialog(context, issueDate.value, IssueDateSelectedHandler(issueDate))
        }
    }
}
