/*
 * Maps an integer code to a no-argument action, so one class can serve as several lambdas chosen
 * by number.
 */
package app.gartadex

import androidx.compose.runtime.mutableStateOf
import app.registry.Registry
import my.beeline.hub.data.models.weldetec.constructor.FmcConstructorResponse
import my.beeline.selfservice.ui.changesim.authorized.esim.CSAESimRecoveryOptionsFragment
import my.beeline.selfservice.ui.new_.welrenor.deliveryTypesParameters

/**
 * Each call runs the branch for the code again and builds a fresh result; codes 0, 4, 7, 8 and any
 * unknown code return Unit.
 */
class ActionRouter(private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> Unit
            1 -> {
                // The current registry entry is reset first, then every listed entry.
                Registry.current?.reset()
                for (entry in Registry.entries) {
                    entry.reset()
                }
                Unit
            }

            2 -> FmcConstructorResponse.childSerializers()
            // Code 3 yields a new Compose state starting at false on each call.
            3 -> mutableStateOf(false)

            4 -> Unit
            5 -> CSAESimRecoveryOptionsFragment.viewModelParameters()

            6 -> deliveryTypesParameters()
            7 -> Unit
            8 -> Unit
            else -> Unit
        }
    }
}
