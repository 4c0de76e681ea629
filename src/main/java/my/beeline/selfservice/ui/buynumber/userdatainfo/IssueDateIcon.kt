/*
 * Composable calendar icon for the issue date field that can be passed wherever a composable
 * lambda is expected. Each composition builds a new IssueDateDialogOpener bound to the shared
 * issueDate state.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.brivarix.odp.R

class IssueDateIcon(
    private val context: Context,
    private val issueDate: MutableState<String>
) : @Composable () -> Unit {
    /**
     * Tapping the icon opens the issue date picker; no content description is set.
     */
    @Composable
    override fun invoke() {
        // The state changes only when the dialog calls back with a date, not on the tap itself.
        Icon(
            painterResource(id = R.drawable.ic_calendar_icon),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = IssueDateDialogOpener(context, issueDate))
        )
    }
}
