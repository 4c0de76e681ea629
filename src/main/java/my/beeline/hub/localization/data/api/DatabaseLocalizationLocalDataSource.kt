/*
 * Reads and writes translations through the database's DAO, and stamps the update time in
 * preferences after each save.
 */
package my.beeline.hub.localization.data.api

import my.beeline.hub.localization.data.LocalizationPreferences
import my.beeline.hub.localization.data.db.LocalizationDatabase
import my.beeline.hub.localization.data.db.model.LocalizationEntity

class DatabaseLocalizationLocalDataSource(
    database: LocalizationDatabase,
    private val preferences: LocalizationPreferences
) : LocalizationLocalDataSource {
    private val localizationDao = database.localizationDao()

    override suspend fun getLocalizations(): LocalizationLocalDataSource.Result {
        // Null values become empty strings. An empty table makes ifEmpty return Error from the
        // whole function, so Success always holds at least one entry.
        return localizationDao.getAll()
            .associate { localization -> localization.key to localization.value.orEmpty() }
            .ifEmpty { return LocalizationLocalDataSource.Result.Error }
            .let { localizations -> LocalizationLocalDataSource.Result.Success(localizations) }
    }

    override suspend fun saveLocalizations(localizations: Map<String, String>) {
        localizations.mapNotNull { (key, value) ->
            value?.let { LocalizationEntity(key, value) }
        }.let { localizationDao.replaceAll(it) }

        // Runs only after replaceAll returns, so a write that throws leaves the timestamp
        // unchanged.
        preferences.updateLocalizationUpdateTime()
    }
}
