/*
 * Key-to-text store contract, where getString yields null for a missing key.
 */
package my.beeline.hub.localization.data

interface LocalizationCache {
    fun saveLocalizations(localizations: Map<String, String>)
    fun getString(key: String): String?
    fun isEmpty(): Boolean
}
