/*
 * Pairs the disclaimer text with its URL. As a plain class, it compares by identity.
 */
package my.beeline.hub.game.data.bottom_sheet

class GameDisclaimer (
    val disclaimerText: String,
    val disclaimerUrl: String
)
