/*
 * Enumerates four view kinds as plain constants that carry no data or behaviour.
 */
package my.beeline.hub

enum class ViewType {
    FTTB, MOBILE, B2B, AGNOSTIC
}
