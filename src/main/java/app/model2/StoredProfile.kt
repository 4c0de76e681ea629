/*
 * Gson-mapped data class for a stored user profile, where each property is bound by
 * @SerializedName to a fixed JSON key. Kotlin properties can therefore be renamed without changing
 * the stored format, as "premium" already maps to isUserPremium.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class StoredProfile(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("language") val language: String,
    @SerializedName("premium") val isUserPremium: Boolean,
    @SerializedName("subscribed") val isSubscribed: Boolean,
    @SerializedName("market") val market: String,
    @SerializedName("market_name") val marketName: String,
    @SerializedName("subscription_price") val subscriptionPrice: String,
    @SerializedName("subscription_started") val subscriptionStarted: Long,
    @SerializedName("subscription_ended") val subscriptionEnded: Long,
    @SerializedName("next_write_off") val nextWriteOff: Long?,
    @SerializedName("soc") val soc: String?,
    @SerializedName("trialAvailable") val trialAvailable: Boolean?,
    @SerializedName("trial") val trial: Boolean?,
    @SerializedName("hasSubscriptionConflict") val hasSubscriptionConflict: Boolean?,
    @SerializedName("uuid") val uuid: String?
)
