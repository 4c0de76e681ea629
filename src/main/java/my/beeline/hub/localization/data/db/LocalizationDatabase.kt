package my.beeline.hub.localization.data.db

import androidx.room.RoomDatabase
import localization.dao.LocalizationDao

/**
 * Room database for localization data; callers get the DAO through localizationDao().
 */
abstract class LocalizationDatabase : RoomDatabase() {
    abstract fun localizationDao(): LocalizationDao
}
