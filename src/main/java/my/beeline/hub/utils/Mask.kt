/*
 * Enumerates three mask kinds; no behaviour is attached to them here.
 */
package my.beeline.hub.utils

enum class Mask {
    PHONE,
    FTTB,
    EMPTY,
}
