/*
 * Country identifiers, where KZT selects the phone format used by normalizePhone.
 */
package app.phone

enum class CountryCode {
    KZT,
    RUS,
    KRG,
    UZB,
}
