/*
 * Composable calendar icon, usable wherever a composable lambda is expected, such as a trailing
 * icon slot. A tap runs BirthDateDialogOpener, which opens the date dialog with the current
 * birthDate value. The chosen date is then written back into that same shared state.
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

class BirthDateIcon(
    private val context: Context,
    private val birthDate: MutableState<String>
): @Composable () -> Unit {
    /**
     * Each recomposition builds a new dialog opener bound to the same birth date state.
     */
    @Composable
    override fun invoke() {
        // Clicking only opens the dialog; birthDate changes later, when the dialog calls back with
        // a date.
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
