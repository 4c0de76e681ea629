/*
 * Room converters between Date and epoch-millisecond Long; null stays null in both directions, so
 * nullable columns round-trip.
 */
package my.beeline.hub.room.converter

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
