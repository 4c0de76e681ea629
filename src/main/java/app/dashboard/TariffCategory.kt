/*
 * Lists tariff categories as plain enum constants with no attached data.
 */
package app.dashboard

enum class TariffCategory {
    MOBILE,
    FIXED_INTERNET,
    AGNOSTIC,
    B2B,
    MOBILE_FIXED_INTERNET_CONNECT
}
