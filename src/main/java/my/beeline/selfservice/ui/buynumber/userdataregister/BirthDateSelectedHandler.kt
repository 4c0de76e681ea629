package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState

/**
 * Handler to set the birth date.
 */
class BirthDateSelectedHandler(private val birthDate: MutableState<String>) : (String) -> Unit {
    /**
     * Writing the state triggers recomposition of anything reading the birth date.
     */
    override fun invoke(date: String) {
        birthDate.value = date
    }
}
