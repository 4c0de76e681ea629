/*
 * Enumerates four group kinds, and declaration order fixes each ordinal, from FINANCE at 0 to SMS
 * at 3.
 */
package my.beeline.hub.data.models.details

enum class GroupType {
    FINANCE,
    INTERNET,
    VOICE,
    SMS
}
