/*
 * Models a check's outcome as undefined, verified, or one of four failure kinds that each carry a
 * message; being sealed lets `when` expressions cover every case without an else branch.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

sealed class Verification {

    object Undefined : Verification()

    sealed class Failed : Verification() {
        abstract val message: String

        data class MsisdnEmpty(override val message: String) : Failed()
        data class Duplicate(override val message: String) : Failed()
        data class CheckMsisdn(override val message: String) : Failed()
        /**
         * Only this failure kind can be built without a message, which then defaults to empty.
         */
        data class PricePlanEmpty(override val message: String = "") : Failed()
    }

    object Verified : Verification()
}
