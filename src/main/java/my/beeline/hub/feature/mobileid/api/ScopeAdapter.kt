package my.beeline.hub.feature.mobileid.api

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads a scope given as a JSON array or a single string, and writes a one-item list as a bare
 * value rather than an array.
 */
internal class ScopeAdapter : JsonDeserializer<List<String>>, JsonSerializer<Any> {

    private val whitespacePattern = Regex("\\s")

    override fun deserialize(json: JsonElement, type: Type?, jsc: JsonDeserializationContext): List<String> {
        // Scope comes either as a JSON array or as a whitespace-separated string
        if (json is JsonArray) {
            return jsc.deserialize<List<String>>(json, type)!!
        }
        val asString: CharSequence = json.asString
        // Splits on each single whitespace character, so "a  b" yields an empty entry between the
        // two scopes.
        return whitespacePattern.split(asString)
    }

    override fun serialize(src: Any, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val asList = src as List<*>
        // A single scope is written as a plain value instead of an array
        val element = if (asList.size == 1) {
            asList[0]
        } else {
            asList
        }
        return if (context != null) {
            context.serialize(element)!!
        } else {
            // Without a serialization context the scope is written as an empty string.
            JsonPrimitive("")
        }
    }
}
