/*
 * Declares one stored counter, winCount, that callers can read and overwrite.
 */
package my.beeline.hub.game.data

interface GamePreferences {
    var winCount: Int
}
