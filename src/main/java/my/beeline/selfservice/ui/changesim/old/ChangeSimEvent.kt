/*
 * Defines the closed set of events a SIM-change flow can emit: progress, result and step-start
 * signals at the top level, plus two nested sealed hierarchies for unauthorized-user steps and for
 * status checks.
 */
package my.beeline.selfservice.ui.changesim.old

import androidx.annotation.Keep
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Dictionary

@Keep
sealed class ChangeSimEvent {
    data class Progress(val inProgress: Boolean) : ChangeSimEvent()
    data class Result(val resultScreen: MessageScreen) : ChangeSimEvent()
    data class StartIdentification(val needOtp: Boolean) : ChangeSimEvent()
    object StartVerificationFace : ChangeSimEvent()
    object ErrorCheckingIdentification : ChangeSimEvent()
    object ErrorCheckingChangeSimAvailable : ChangeSimEvent()
    object StartOrderCreation : ChangeSimEvent()
    object StartOrderStatus : ChangeSimEvent()

    /**
     * Unauthorized does not extend ChangeSimEvent, so a handler typed on ChangeSimEvent never
     * receives these cases; exhaustive when-checks must cover them separately.
     */
    sealed class Unauthorized {
        data class Error(val message: String?) : Unauthorized()
        object Success : Unauthorized()
        data class CheckExistError(val message: String?) : Unauthorized()
        object CheckExistSuccess : Unauthorized()
        data class Progress(val inProgress: Boolean) : Unauthorized()
        data class Regions(val regions: List<Dictionary>) : Unauthorized()
        object RegionUnselected : Unauthorized()
        data class NumberError(val error: String?) : Unauthorized() {
            /**
             * These fixed codes give callers stable strings to put in error and compare against.
             */
            companion object {
                const val EMPTY = "EMPTY"
                const val INCORRECT = "INCORRECT"
            }
        }
    }

    /**
     * Status is likewise its own sealed root, separate from ChangeSimEvent.
     */
    sealed class Status {
        data class Progress(val inProgress: Boolean) : Status()
        data class Error(val message: String): Status()
    }
}
