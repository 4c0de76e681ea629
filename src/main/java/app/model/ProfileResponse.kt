/*
 * Holds the user's profile as Gson parses it from JSON, covering account, subscription, trial and
 * referral data. Each property is bound to its JSON key by SerializedName. Every property is
 * nullable with a null default, so a key missing from the payload leaves that property null. The
 * toReferralInfo extension reads the referral properties from this class and replaces their nulls
 * with defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property must keep its SerializedName value, or Gson stops filling it. The referral
 * counters and reward amounts are Long here. rewardType is kept as a raw string that
 * toReferralInfo matches only against "DISCOUNT" and "TELCO_BONUS", so any other value, or null,
 * gives a Subscription reward.
 */
data class ProfileResponse (

    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("account")
    val account: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("premium")
    val premium: Boolean? = null,
    @SerializedName("subscribed")
    val subscribed: Boolean? = null,
    @SerializedName("market")
    val market: String? = null,
    @SerializedName("marketName")
    val marketName: String? = null,
    @SerializedName("subscriptionPrice")
    val subscriptionPrice: String? = null,
    @SerializedName("subscriptionStarted")
    val subscriptionStarted: Long? = null,
    @SerializedName("subscriptionEnded")
    val subscriptionEnded: Long? = null,
    @SerializedName("nextWriteOff")
    val nextWriteOff: Long? = null,
    @SerializedName("graceDaysLeft")
    val graceDaysLeft: Int? = null,
    @SerializedName("canSendReferral")
    val canSendReferral: Boolean? = null,
    @SerializedName("canGetReferral")
    val canGetReferral: Boolean? = null,
    @SerializedName("canActivateGift")
    val canActivateGift: Boolean? = null,
    @SerializedName("promocode")
    val promocode: String? = null,
    @SerializedName("referralSendCounter")
    val referralSendCounter: Long? = null,
    @SerializedName("referralSendTotalCount")
    val referralSendTotalCount: Long? = null,
    @SerializedName("referralGiftCount")
    val referralGiftCount: Long? = null,
    @SerializedName("rewardType")
    val rewardType: String? = null,
    @SerializedName("tariffDiscountPercent")
    val tariffDiscountPercent: Long? = null,
    @SerializedName("daysForFriend")
    val daysForFriend: Long? = null,
    @SerializedName("telcoBonus")
    val telcoBonus: Long? = null,
    @SerializedName("discoveryStatus")
    val discoveryStatus: String? = null,
    @SerializedName("trialAvailable")
    val trialAvailable: Boolean? = null,
    @SerializedName("trial")
    val trial: Boolean? = null,
    @SerializedName("soc")
    val soc: String? = null,
    @SerializedName("hasSubscriptionConflict")
    val hasSubscriptionConflict: Boolean? = null,

)
