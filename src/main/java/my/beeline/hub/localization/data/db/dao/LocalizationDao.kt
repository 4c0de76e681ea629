/*
 * Room access to the localization table: read all rows, insert rows, delete all rows, or replace
 * the whole set.
 */
package my.beeline.hub.localization.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import my.beeline.hub.localization.data.db.model.LocalizationEntity

@Dao
interface LocalizationDao {

    /**
     * The delete and the insert run in one transaction, so readers never see an empty table
     * part-way through, and a failed insert rolls the delete back.
     */
    @Transaction
    suspend fun replaceAll(entities: List<LocalizationEntity>) {
        deleteAll()
        insertAll(entities)
    }

    @Query("SELECT * FROM localization")
    suspend fun getAll(): List<LocalizationEntity>

    @Insert
    suspend fun insertAll(entities: List<LocalizationEntity>)

    @Query("DELETE FROM localization")
    suspend fun deleteAll()
}
