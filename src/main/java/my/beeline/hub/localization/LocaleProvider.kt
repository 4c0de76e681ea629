/*
 * Supplies the current locale, or null when none is known.
 */
package my.beeline.hub.localization

interface LocaleProvider {
    val currentLocale: String?
}
