/*
 * Contract to update translations for a locale, returning no result.
 */
package my.beeline.hub.localization

interface LocalizationUpdater {
    fun update(locale: String)
}
