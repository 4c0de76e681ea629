/*
 * Callback that writes a picked date string straight into the birth date state, without any
 * checks.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.MutableState

class BirthDateSetter
    (
    private val birthDate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(date: String) {
        birthDate.value = date
    }

}
