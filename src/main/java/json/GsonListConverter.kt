/*
 * Converts string lists to and from JSON with a new Gson on each call; the anonymous TypeToken
 * keeps the List<String> element type.
 */
package json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonListConverter {
    fun listToJson(value: List<String>): String =
        Gson().toJson(value, object : TypeToken<List<String>>() {}.type)

    fun listFromJson(value: String): List<String> =
        Gson().fromJson(value, object : TypeToken<List<String>>() {}.type)
}
