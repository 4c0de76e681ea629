/*
 * Fixed set of four country codes; ContactUtils passes KZT when masking phone numbers.
 */
package my.beeline.hub.utils

enum class CountryCode {
    KZT, RUS, KRG, UZB
}
