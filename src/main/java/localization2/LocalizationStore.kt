/*
 * Holds one in-memory key-to-text map that setLocalizations replaces whole; translate yields null
 * for keys the map lacks.
 */
package localization2

internal class LocalizationStore : LocalizationCache {

    private var localizations: Map<String, String> = emptyMap()

    override fun translate(key: String) = localizations[key]

    override fun setLocalizations(localizations: Map<String, String>) {
        this.localizations = localizations
    }

    override fun isEmpty() = localizations.isEmpty()
}
