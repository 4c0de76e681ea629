/*
 * Room database for the CallLog table, version 11. When Room opens the database it asks
 * createOpenDelegate for schema callbacks: createAllTables builds CallLog and records HASH in
 * room_master_table, and onOpen hooks the invalidation tracker onto the connection. The CallLogDao
 * is built lazily on its first request and shared by every later request.
 */
package com.zalderio.call.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zalderio.call.database.dao.CallLogDao
import com.zalderio.call.database.dao.CallLogDao_Impl
import kotlin.reflect.KClass

/** Room's implementation of [CallLogRoomDatabase]: the CallLog table of the entity, version 11. */
internal class CallLogRoomDatabase_Impl : CallLogRoomDatabase() {
    /**
     * A Lazy object builds CallLogDao_Impl once, on the first callLogDao() call. Kotlin's default
     * lazy is synchronized, so threads racing on that first call still get the same instance.
     */
    private val callLogDaoLazy: Lazy<CallLogDao> = lazy { CallLogDao_Impl(this) }

    /**
     * HASH is passed as both the identity hash and the legacy hash. Room compares it with the hash
     * stored in room_master_table to decide whether the stored schema matches.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(11, HASH, HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // rowId is the only NOT NULL key and autoincrements. isSync is NOT NULL with no
            // default, so every insert must supply it, while isDisplay falls back to 1.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `CallLog` (`roomId` TEXT, `groupId` TEXT, `fromUser` TEXT, `toUser` TEXT, `userList` TEXT, `inviteUserList` TEXT, `callType` TEXT, `callMode` TEXT, `callerDevice` TEXT, `startTime` INTEGER, `endTime` INTEGER, `callTime` INTEGER, `callState` INTEGER, `sessionStatus` TEXT, `isSync` INTEGER NOT NULL, `isDisplay` INTEGER NOT NULL DEFAULT 1, `nickName` TEXT, `profileImage` TEXT, `mobileNumber` TEXT, `searchKey` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps a single hash row, so creating the tables
            // again overwrites it rather than adding a second row.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$HASH')")
        }

        // Only CallLog is dropped; room_master_table is left in place.
        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `CallLog`")
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        // Passes without looking at the connection, so no column-by-column check runs on open or
        // migration.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * The tracker watches only the CallLog table; the empty maps declare no shadow tables and no
     * views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "CallLog")

    override fun clearAllTables() = performClear(false, "CallLog")

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(CallLogDao::class to CallLogDao_Impl.getRequiredConverters().map { it.kotlin })

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    override fun callLogDao(): CallLogDao = callLogDaoLazy.value

    private companion object {
        /**
         * The schema identity that goes both into room_master_table and to the open delegate.
         */
        const val HASH = "3f1c2a9e0b7d4c5e8a6f1b2d3c4e5f60"
    }
}
