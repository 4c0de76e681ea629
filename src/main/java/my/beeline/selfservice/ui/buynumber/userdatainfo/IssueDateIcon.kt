package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.brivarix.odp.R

class IssueDateIcon(
    private val context: Context,
    private val issueDate: MutableState<String>
) : (Composer, Int) -> Unit {
    /**
     * Composer and changed are unused. Tapping the icon opens the issue date picker; no content
     * description is set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Icon(
            painterResource(id = R.drawable.ic_calendar_icon),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = IssueDateDialogOpener(context, issueDate))
        )
    }
}
