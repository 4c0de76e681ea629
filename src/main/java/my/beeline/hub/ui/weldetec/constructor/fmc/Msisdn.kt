/*
 * Immutable phone-number entry with optional tariff details; only msisdn and isMain lack defaults,
 * so verified starts Undefined, pricePlan null and both flags false unless given.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class Msisdn(
    val msisdn: String,
    val isMain: Boolean,
    val verified: Verification = Verification.Undefined,
    val pricePlan: PricePlan? = null,
    val isAllowedRemove: Boolean = false,
    val isEdited: Boolean = false
) {
    /**
     * Every tariff field is a String except isSocialMediaUnlimited.
     */
    data class PricePlan(
        val soc: String,
        val name: String,
        val internetAmount: String,
        val internetAmountWithUnit: String,
        val onNetMinute: String,
        val offNetMinuteWithUnit: String,
        val cost: String,
        val unit: String,
        val unlimSocialNetworks: String,
        val isSocialMediaUnlimited: Boolean
    )
}
