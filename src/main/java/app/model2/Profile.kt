/*
 * Immutable account record holding language, market, subscription and trial state.
 */
package app.model2

/**
 * Only soc, nextWriteOff, discoveryStatus and uuid may be null, so every other field must be
 * supplied when it is built.
 */
data class Profile(
    val msisdn: String,
    val language: Language2,
    val premium: Boolean,
    val graceDaceLeft: Int,
    val subscribed: Boolean,
    val market: String,
    val marketName: String,
    val subscriptionPrice: String,
    val subscriptionStarted: Long,
    val soc: String?,
    val trial: Boolean,
    val trialAvailable: Boolean,
    val subscriptionEnded: Long,
    val nextWriteOff: Long?,
    val discoveryStatus: String?,
    val uuid: String?,
    val hasSubscriptionConflict: Boolean
)
