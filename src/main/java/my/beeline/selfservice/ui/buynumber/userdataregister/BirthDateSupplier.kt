package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.runtime.MutableState

/**
 * Supplier for the birth date value.
 */
class BirthDateSupplier(private val birthDate: MutableState<String>) : () -> String {
    /**
     * Reads the state at call time, so each call returns the latest birth date.
     */
    override fun invoke(): String = birthDate.value
}
