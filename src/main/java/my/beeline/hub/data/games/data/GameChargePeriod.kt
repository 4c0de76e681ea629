/*
 * Declares the three periods over which a GamePriceInfo may be charged.
 */
package my.beeline.hub.data.games.data

enum class GameChargePeriod {
    DAY,
    WEEK,
    MONTH,
}
