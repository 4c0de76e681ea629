/*
 * Decodes a JSON object whose values are color strings into a ColorMap, turning each string into
 * an integer color with Android's Color.parseColor.
 */
package kz.galritro.jalvirix.sdk.domain.config.serializer

import android.graphics.Color
import kz.galritro.jalvirix.sdk.domain.config.ColorMap
import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Serializer to convert string hex colors to local android color
 */
internal object HexColorMapSerializer : KSerializer<ColorMap> {
    /**
     * Describes a string-to-string map, which is the shape of the JSON input rather than the
     * integer colors produced after parsing.
     */
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = mapSerialDescriptor(
        serializer<String>().descriptor,
        serializer<String>().descriptor,
    )

    override fun deserialize(decoder: Decoder): ColorMap {
        // Only JSON formats are accepted, and any other decoder fails here with
        // SerializationException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Expected Json Input")
        val element = jsonDecoder.decodeJsonElement()

        val jsonObject = element as? JsonObject
            ?: throw SerializationException("Expected JsonObject")

        // Each value must be a JSON primitive, or the cast throws. Color.parseColor accepts text
        // such as "#RRGGBB" and throws IllegalArgumentException on text it cannot parse, so one
        // bad entry fails the whole map.
        return jsonObject.entries
            .map { (key, value) ->
                key to (value as JsonPrimitive).content
            }.map { (key, hex) ->
                key to Color.parseColor(hex)
            }.toMap()
            .let(::ColorMap)
    }

    override fun serialize(encoder: Encoder, value: ColorMap) {
        TODO("Not yet implemented")
    }
}
