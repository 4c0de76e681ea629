/*
 * Click handler that opens a date dialog prefilled with the stored birth date and hands it a
 * BirthDateSetter, so the picked date lands in the same state.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.content.Context
import androidx.compose.runtime.MutableState

class BirthDateDialogOpener(
    private val context: Context,
    private val birthDate: MutableState<String>
) : () ->  Unit {
override fun invoke() {
    DateDefaults.dateDialog(context, birthDate.value, BirthDateSetter(birthDate))
}

}
