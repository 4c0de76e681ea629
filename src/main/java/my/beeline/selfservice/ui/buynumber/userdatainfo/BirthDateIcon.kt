package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import kz.brivarix.odp.R

class BirthDateIcon(
    private val context: Context,
    private val birthDate: MutableState<String>
): (Composer, Int) -> Unit {
    /**
     * Composer and changed are never read. Each recomposition builds a new dialog opener bound to
     * the same birth date state.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // No content description is set, so screen readers announce nothing for this calendar
        // icon.
        Icon(
            painterResource(id = R.drawable.ic_calendar_icon),
            contentDescription = null,
            modifier = Modifier
                .clickable(
                    onClick = BirthDateDialogOpener(context, birthDate),
                )
        )
    }

}
