/*
 * Declares two game types: subscription-based and free.
 */
package my.beeline.hub.data.games.data

enum class GameType {
    SUBSCRIPTION,
    FREE,
}
