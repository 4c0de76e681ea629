/*
 * Holds translations in one map that each save replaces wholesale. Lookups give null for unknown
 * keys, and isEmpty reflects whatever map was saved last.
 */
package my.beeline.hub.localization.data

class InMemoryLocalizationCache : LocalizationCache {
    private var localizations: Map<String, String> = emptyMap()

    override fun saveLocalizations(localizations: Map<String, String>) {
        this.localizations = localizations
    }

    override fun getString(key: String): String? = localizations[key]

    override fun isEmpty(): Boolean = localizations.isEmpty()
}
