package kz.brivarix.referral.api.domain

/**
 * What a referral earns: a tariff discount in percent, a telco bonus amount, or a subscription.
 */
sealed class ReferralRewardType {
    data class Discount(val percent: Long) : ReferralRewardType()
    data class TelcoBonus(val amount: Long) : ReferralRewardType()
    object Subscription : ReferralRewardType()
}
