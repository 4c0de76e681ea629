/*
 * Models one phone number with its verification state and optional attached price plan.
 */
package app.fmc.constructor

/**
 * A new entry starts idle, with no plan, not removable and not edited.
 */
data class Msisdn(
    val msisdn: String,
    val isMain: Boolean,
    val verified: MsisdnState = MsisdnState.IdleMsisdn,
    val pricePlan: PricePlan? = null,
    val isAllowedRemove: Boolean = false,
    val isEdited: Boolean = false
) {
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
