package di

import androidx.room.Dao

/**
 * Room DAO of HitterDatabase's `profile_table`. HitterDatabase hands it out through
 * getProfileDao(); no caller in the tree reads or writes through it.
 */
@Dao
interface ProfileDao
