/*
 * Room database for localization data; callers reach its tables through localizationDao().
 */
package my.beeline.hub.localization.data.db

import androidx.room.RoomDatabase
import my.beeline.hub.localization.data.db.dao.LocalizationDao

abstract class LocalizationDatabase : RoomDatabase() {
    abstract fun localizationDao(): LocalizationDao
}
