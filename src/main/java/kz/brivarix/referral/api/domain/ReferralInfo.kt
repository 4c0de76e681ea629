package kz.brivarix.referral.api.domain

/**
 * The subscriber's referral programme state, as `ProfileResponse.toReferralInfo` fills it from the
 * profile.
 */
data class ReferralInfo(
    val canSendReferral: Boolean,
    val canGetReferral: Boolean,
    val canActivateGift: Boolean,
    val promocode: String,
    val referralSendCounter: Long,
    val referralSendTotalCount: Long,
    val referralGiftCount: Long,
    val daysForFriend: Long,
    val rewardType: ReferralRewardType
)
