/*
 * Room uses these methods to turn a string list column into JSON array text with Gson, and back.
 */
package com.zalderio.call.database.converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverter {
    @androidx.room.TypeConverter
    fun fromUserList(value: String?): ArrayList<String>? {
        // The anonymous TypeToken subclass keeps the String element type, which Gson needs to
        // parse the list.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, type)
    }

    @androidx.room.TypeConverter
    fun toUserList(list: ArrayList<String>?): String? {
        return Gson().toJson(list)
    }
}
