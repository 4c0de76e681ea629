/*
 * Opens the birth date picker when allowed, writing the picked date back into the shared birthDate
 * state through BirthDateSelectedHandler.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import android.content.Context
import androidx.compose.runtime.MutableState
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.buynumber.userdatainfo.DateDefaults

/**
 * Action for birth date click that shows the date picker dialog if allowed.
 */
class BirthDateClickAction(
    private val govData: IdData,
    private val context: Context,
    private val isEnabledData: MutableState<Boolean>,
    private val birthDate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // A birth date present in the ID data stays locked unless isEnabledData is true; null or
        // blank counts as absent.
        if (govData.birthDate.isNullOrBlank() || isEnabledData.value) {
            DateDefaults.dateDialog(context, birthDate.value, BirthDateSelectedHandler(birthDate))
        }
    }
}
