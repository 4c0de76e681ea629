/*
 * Defines a closed set of events for the MNP screens: general progress and error events, plus
 * nested groups for status checks and number input. Handlers can therefore use exhaustive when
 * branches over each group.
 */
package my.beeline.selfservice.ui.mnp.numberinput

import androidx.annotation.Keep

@Keep
sealed class MNPEvent {
    data class Progress(val inProgress: Boolean) : MNPEvent()
    data class Error(val message: String?) : MNPEvent()

    sealed class MNPStatus : MNPEvent() {
        data class Progress(val inProgress: Boolean) : MNPStatus()
        data class Error(val message: String?) : MNPStatus()
    }

    sealed class NumberInput : MNPEvent() {
        data class Result(val success: Boolean?) : NumberInput()

        data class Progress(val inProgress: Boolean) : NumberInput()

        data class Error(val message: String?) : NumberInput() {
            companion object {
                /**
                 * These codes are sent as the message of Error by the view model's validation, not
                 * as display text, so the UI must turn them into its own wording.
                 */
                const val EMPTY_NUMBER = "EMPTY_NUMBER"
                const val INCORRECT_NUMBER = "INCORRECT_NUMBER"
            }
        }

        /**
         * Sent on every text change to hide any shown error.
         */
        object ClearError : NumberInput()
    }
}
