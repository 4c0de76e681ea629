package di

import androidx.room.Dao

/**
 * Room DAO of HitterDatabase's `offline_listened_table` (OfflineListenedEntity rows). HitterDatabase
 * hands it out through getOfflineListenedDao(); no caller in the tree reads or writes through it.
 */
@Dao
interface OfflineListenedDao
