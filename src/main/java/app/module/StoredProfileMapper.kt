/*
 * Maps a stored profile to Profile by argument position. A null soc or uuid becomes an empty
 * string, and null trial or conflict flags become false.
 */
package app.module

import app.model2.Language2
import app.model2.Profile
import app.model2.StoredProfile

fun StoredProfile.toChatMessage(): Profile = Profile(
    msisdn,
    Language2.of(language),
    isUserPremium,
    0,
    isSubscribed,
    market,
    marketName,
    subscriptionPrice,
    subscriptionStarted,
    soc ?: "",
    trial == true,
    trialAvailable == true,
    subscriptionEnded,
    nextWriteOff,
    null,
    uuid ?: "",
    hasSubscriptionConflict == true
)
