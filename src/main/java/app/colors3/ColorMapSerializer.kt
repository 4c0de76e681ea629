/*
 * Reads a JSON object whose values are color strings and turns it into a ReadOnlyIntMap of keys to
 * Android color ints. It works only under a JSON decoder, and its descriptor describes a
 * string-to-string map.
 */
package app.colors3

import android.graphics.Color
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import serialization2.ReadOnlyIntMap

internal object ColorMapSerializer: KSerializer<ReadOnlyIntMap> {

    val mapDescriptor = mapSerialDescriptor(serializer<String>().descriptor, serializer<String>().descriptor)

    override val descriptor: SerialDescriptor
        get() = mapDescriptor

    override fun deserialize(reader: Decoder): ReadOnlyIntMap {
        // Raw element access requires JsonDecoder, so other formats fail here.
        val input = reader as? JsonDecoder ?: throw SerializationException("Expected Json Input")

        val obj = input.decodeJsonElement() as? JsonObject ?: throw SerializationException("Expected JsonObject")
        // A value that is an object or array fails the JsonPrimitive cast. The content property
        // gives the string without quotes.
        val map = obj.map { it.key to (it.value as JsonPrimitive).content }

        // Color.parseColor turns "#FF0000" into 0xFFFF0000, which is -65536 as an Int. An unknown
        // format throws IllegalArgumentException.
        return ReadOnlyIntMap(map.map { it.first to Color.parseColor(it.second) }.toMap())
    }

    override fun serialize(writer: Encoder, value: ReadOnlyIntMap) {
        TODO("Not yet implemented")
    }

}
