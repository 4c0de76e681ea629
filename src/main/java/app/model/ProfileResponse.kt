package app.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Profile payload where every field defaults to null; consumers such as toReferralInfo must supply
 * their own fallbacks. Timestamps are Long and referral counters Long, while graceDaysLeft is Int.
 * rewardType is kept as a raw string and interpreted only by toReferralInfo.
 */
data class ProfileResponse (

    @FieldAlias("uuid")
    val uuid: String? = null,
    @FieldAlias("account")
    val account: String? = null,
    @FieldAlias("msisdn")
    val msisdn: String? = null,
    @FieldAlias("country")
    val country: String? = null,
    @FieldAlias("language")
    val language: String? = null,
    @FieldAlias("premium")
    val premium: Boolean? = null,
    @FieldAlias("subscribed")
    val subscribed: Boolean? = null,
    @FieldAlias("market")
    val market: String? = null,
    @FieldAlias("marketName")
    val marketName: String? = null,
    @FieldAlias("subscriptionPrice")
    val subscriptionPrice: String? = null,
    @FieldAlias("subscriptionStarted")
    val subscriptionStarted: Long? = null,
    @FieldAlias("subscriptionEnded")
    val subscriptionEnded: Long? = null,
    @FieldAlias("nextWriteOff")
    val nextWriteOff: Long? = null,
    @FieldAlias("graceDaysLeft")
    val graceDaysLeft: Int? = null,
    @FieldAlias("canSendReferral")
    val canSendReferral: Boolean? = null,
    @FieldAlias("canGetReferral")
    val canGetReferral: Boolean? = null,
    @FieldAlias("canActivateGift")
    val canActivateGift: Boolean? = null,
    @FieldAlias("promocode")
    val promocode: String? = null,
    @FieldAlias("referralSendCounter")
    val referralSendCounter: Long? = null,
    @FieldAlias("referralSendTotalCount")
    val referralSendTotalCount: Long? = null,
    @FieldAlias("referralGiftCount")
    val referralGiftCount: Long? = null,
    @FieldAlias("rewardType")
    val rewardType: String? = null,
    @FieldAlias("tariffDiscountPercent")
    val tariffDiscountPercent: Long? = null,
    @FieldAlias("daysForFriend")
    val daysForFriend: Long? = null,
    @FieldAlias("telcoBonus")
    val telcoBonus: Long? = null,
    @FieldAlias("discoveryStatus")
    val discoveryStatus: String? = null,
    @FieldAlias("trialAvailable")
    val trialAvailable: Boolean? = null,
    @FieldAlias("trial")
    val trial: Boolean? = null,
    @FieldAlias("soc")
    val soc: String? = null,
    @FieldAlias("hasSubscriptionConflict")
    val hasSubscriptionConflict: Boolean? = null,

)
