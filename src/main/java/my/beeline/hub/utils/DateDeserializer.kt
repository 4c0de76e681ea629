package my.beeline.hub.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

/**
 * Reads a Date that the server sends as epoch milliseconds or as a string in one of the API's
 * patterns (full timestamp, timestamp without milliseconds, or a plain day).
 */
class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        parseJsonDate(json)
}

private val jsonDatePatterns = listOf(
    DatePatterns.YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT.value,
    "yyyy-MM-dd'T'HH:mm:ss",
    DatePatterns.YYYY_MM_DD_BY_DASH.value,
)

internal fun parseJsonDate(json: JsonElement): Date {
    val primitive = json.asJsonPrimitive
    if (primitive.isNumber) return Date(primitive.asLong)
    val text = primitive.asString
    for (pattern in jsonDatePatterns) {
        try {
            return DateTimeUtils.convertStringToDate(text, pattern)
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    throw JsonParseException("Unparseable date: $text")
}
