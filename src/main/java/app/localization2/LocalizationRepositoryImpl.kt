/*
 * Keeps localization strings in a database through its DAO and reads them back as a map. Saving
 * replaces every stored row and then clears LocalizationCache.
 */
package app.localization2

import app.localization2.LocalizationDataSource.LocalizationResult
import localizationcache.LocalizationCache
import my.beeline.hub.localization.data.db.LocalizationDatabase
import my.beeline.hub.localization.data.db.model.LocalizationEntity

class LocalizationRepositoryImpl(
    db: LocalizationDatabase,
    private val cache: LocalizationCache,
) : LocalizationDataSource {

    private val dao = db.localizationDao()

    override suspend fun getLocalizations(): LocalizationResult {
        val localizationMap: MutableMap<String, String> = dao
            .getAll()
            .associateTo(mutableMapOf(), { it.key to it.value.orEmpty() })
        // An empty table is reported as ErrorResult rather than as an empty success. Stored null
        // values come back as empty strings.
        return if (localizationMap.isEmpty()) LocalizationResult.ErrorResult
        else LocalizationResult.SuccessResult(localizationMap)
    }

    override suspend fun saveLocalizations(localizations: Map<String, String?>) {
        dao.replaceAll(
            localizations.mapNotNull { item ->
                item.value?.let {
                    LocalizationEntity(item.key, it)
                }
            }
        )
        // The cache is cleared after the replace, so it does not keep strings from before this
        // save.
        cache.clear()
    }
}
