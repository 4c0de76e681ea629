/*
 * Room type converter that stores a List<Attributes> column as one JSON string through Gson and
 * parses it back on read.
 */
package my.beeline.hub.analytics.beeline.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.beeline.hub.analytics.beeline.models.Attributes

class EventDataConverter {

    @TypeConverter
    fun fromCountryLangList(countryLang: List<Attributes>): String {
        val gson = Gson()
        val type = object : TypeToken<List<Attributes>>() {}.type
        return gson.toJson(countryLang, type)
    }

    @TypeConverter
    fun toCountryLangList(countryLangString: String): List<Attributes> {
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson rebuilds Attributes objects
        // instead of plain maps.
        val type = object : TypeToken<List<Attributes>>() {}.type
        return gson.fromJson(countryLangString, type)
    }
}
