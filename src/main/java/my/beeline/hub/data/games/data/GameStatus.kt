/*
 * Declares five game availability states, three of which describe a subscription.
 */
package my.beeline.hub.data.games.data

enum class GameStatus{
    SUBSCRIPTION_ACTIVE,
    SUBSCRIPTION_NOT_ACTIVE,
    SUBSCRIPTION_PAYMENT_ERROR,
    FREE_AVAILABLE,
    NOT_AVAILABLE
}
