/*
 * Tracks msisdn entry as idle, valid, or one of several validation failures that each carry a
 * message.
 */
package app.fmc.constructor

sealed class MsisdnState {
    object IdleMsisdn : MsisdnState()
    object ValidMsisdn : MsisdnState()
    sealed class MsisdnValidation : MsisdnState() {
        /**
         * PricePlanEmpty is the only failure with a default message, so it can be built with no
         * argument.
         */
        data class PricePlanEmpty(override val message: String = "") : MsisdnValidation()

        abstract val message: String

        data class MsisdnEmpty(override val message: String) : MsisdnValidation()

        data class Duplicate(override val message: String) : MsisdnValidation()

        data class CheckMsisdn(override val message: String) : MsisdnValidation()
    }
}
