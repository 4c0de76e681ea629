/*
 * Wraps a nullable active flag, so a null value stays distinct from false.
 */
package my.beeline.hub.data.games.data

class GameSubscriptionInfo(
    val active: Boolean?

)
