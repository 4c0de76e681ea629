/*
 * Five access type constants; declaration order fixes each constant's ordinal.
 */
package tariff

enum class AccessType {
    FTTB,
    MOBILE,
    B2B,
    AGNOSTIC,
    FULL_AGNOSTIC,
}
