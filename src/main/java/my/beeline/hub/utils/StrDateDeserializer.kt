/*
 * Wraps parseJsonDate's result in a StrDate, accepting epoch milliseconds or the listed string
 * patterns.
 */
package my.beeline.hub.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import my.beeline.hub.coredata.models.StrDate

/**
 * Reads a StrDate in the same forms as DateDeserializer.
 */
class StrDateDeserializer : JsonDeserializer<StrDate> {

    /**
     * Unparseable text throws JsonParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StrDate =
        StrDate(parseJsonDate(json))
}
