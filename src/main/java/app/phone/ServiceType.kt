/*
 * Enumerates PHONE, FTTB and EMPTY as the possible service kinds.
 */
package app.phone

enum class ServiceType {
    PHONE,
    FTTB,
    EMPTY
}
