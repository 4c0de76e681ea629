/*
 * Lists the three dialog response kinds; adding one breaks any exhaustive when over this enum.
 */
package my.beeline.hub.utils

enum class DorteDorDialogResponseType {
    POSITIVE,
    NEGATIVE,
    CLOSE_ACTIVITY
}
