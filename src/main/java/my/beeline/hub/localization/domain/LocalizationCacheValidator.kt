/*
 * Checks used to decide whether cached localizations are fresh and still match a locale.
 */
package my.beeline.hub.localization.domain

interface LocalizationCacheValidator {
    fun isActual(): Boolean
    fun isValid(locale: String): Boolean
}
