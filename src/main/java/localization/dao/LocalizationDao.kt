package localization.dao

import my.beeline.hub.localization.data.db.model.LocalizationEntity

interface LocalizationDao {

    suspend fun deleteAll()

    suspend fun insertAll(localization: List<LocalizationEntity>)

    suspend fun getAll(): List<LocalizationEntity>

    // Clears the table, then inserts the given values; the implementation wraps this in a transaction.
    suspend fun replaceAll(values: ArrayList<LocalizationEntity>) {
        deleteAll()
        insertAll(values)
    }
}
