/*
 * Builds the referral module's ReferralInfo from a parsed ProfileResponse. Null flags become
 * false, a null promocode becomes an empty string, and null counters become zero.
 */
package app.model

import kz.brivarix.referral.api.domain.ReferralInfo
import kz.brivarix.referral.api.domain.ReferralRewardType

fun ProfileResponse.toReferralInfo(): ReferralInfo {
    // Arguments are positional, so their order must match ReferralInfo's constructor. A rewardType
    // of "DISCOUNT" carries tariffDiscountPercent and "TELCO_BONUS" carries telcoBonus. Any other
    // value, null included, falls back to Subscription.
    return ReferralInfo(
        canSendReferral ?: false,
        canGetReferral ?: false,
        canActivateGift ?: false,
        promocode.orEmpty(),
        referralSendCounter ?: 0,
        referralSendTotalCount ?: 0,
        referralGiftCount ?: 0,
        daysForFriend ?: 0,
        when (rewardType) {
            "DISCOUNT"    -> ReferralRewardType.Discount(tariffDiscountPercent ?: 0)
            "TELCO_BONUS" -> ReferralRewardType.TelcoBonus(telcoBonus ?: 0)
            else          -> ReferralRewardType.Subscription
        }
    )
}
