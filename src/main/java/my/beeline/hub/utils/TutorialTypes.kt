/*
 * Constant string keys for tutorial types; BALANCE_TRANSFER holds "TRAFFIC_TRANSFER", not its own
 * name.
 */
package my.beeline.hub.utils

object TutorialTypes {
    const val SUPER = "SUPER"
    const val SUPERPOWER = "SUPERPOWER"
    const val BALANCE_TRANSFER = "TRAFFIC_TRANSFER"
    const val EXCHANGE = "EXCHANGE"
    const val SEB_OWNER = "SEB_OWNER"
    const val SEB_MEMBER = "SEB_MEMBER"
}
