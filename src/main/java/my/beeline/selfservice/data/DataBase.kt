/*
 * Room database holding six entity tables, including the JSON cache rows used by CacheProvider,
 * and six abstract DAO getters whose code Room generates; the schema is version 1 and is not
 * exported.
 */
package my.beeline.selfservice.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [CacheEntity::class, IdData::class, NumberToBuy::class, PortationData::class,
        CSAData::class, AuthEntity::class],
    version = 1,
    exportSchema = false)
abstract class DataBase: RoomDatabase() {
    abstract fun numberDao(): NumberDao
    abstract fun authDao(): AuthDao
    abstract fun idDataDao(): IdDataDao
    abstract fun csaDataDao(): CSADataDao
    abstract fun cacheDao(): CacheDao
    abstract fun portationDao(): PortationDao
}
