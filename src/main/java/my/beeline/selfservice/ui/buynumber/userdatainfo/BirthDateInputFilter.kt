/*
 * Handler for typed birth dates that stores text of up to eight characters; a ninth character is
 * rejected and the previous value stays.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.runtime.MutableState

class BirthDateInputFilter(private val  birthDate: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.length <= 8) birthDate.value = text
    }
}
