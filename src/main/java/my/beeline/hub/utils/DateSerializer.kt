package my.beeline.hub.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

/**
 * Writes a Date in the API's full timestamp pattern, the first one DateDeserializer reads.
 */
class DateSerializer : JsonSerializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateTimeUtils.convertDateToString(src, DatePatterns.YYYY_MM_DD_BY_DASH_T_HH_MM_SS_BY_COLON_MS_BY_DOT.value))
}
