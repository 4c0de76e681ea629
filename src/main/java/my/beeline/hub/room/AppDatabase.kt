/*
 * Declares the Room database holding chat authors, actions and messages at schema version 1, with
 * DateConverter for Date columns; chatDao is its only access point.
 */
package my.beeline.hub.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.chat2.ChatDao
import my.beeline.hub.room.converter.DateConverter
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity

@Database(
    entities = [
        ChatAuthorEntity::class,
        ChatActionEntity::class,
        ChatMessageEntity::class,
    ],
    version = 1,
)
@TypeConverters(
    value = [
        DateConverter::class,
    ],
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
}
