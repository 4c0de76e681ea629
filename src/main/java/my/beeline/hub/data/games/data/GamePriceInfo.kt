/*
 * Bundles a price's numeric value, display text and charge period, each of them nullable.
 */
package my.beeline.hub.data.games.data

class GamePriceInfo(
    val value: Int?,
    val text: String?,
    val period: GameChargePeriod?
)
