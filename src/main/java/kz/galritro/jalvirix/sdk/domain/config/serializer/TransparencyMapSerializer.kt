/*
 * Decodes a TransparencyMap by reading a plain string-to-float map with the built-in map
 * serializer and wrapping the result. Nothing here checks that the "default" key exists.
 */
package kz.galritro.jalvirix.sdk.domain.config.serializer

import kz.galritro.jalvirix.sdk.domain.config.TransparencyMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

internal object TransparencyMapSerializer : KSerializer<TransparencyMap> {
    @ExperimentalSerializationApi
    override val descriptor: SerialDescriptor = mapSerialDescriptor(
        serializer<String>().descriptor,
        serializer<Float>().descriptor
    )

    override fun deserialize(decoder: Decoder): TransparencyMap {
        // Because it delegates to a standard map serializer, this works with any format, not only
        // JSON. Every value must decode as a float.
        return decoder.decodeSerializableValue(
            MapSerializer(String.serializer(), Float.serializer())
        )
            .let(::TransparencyMap)
    }

    override fun serialize(encoder: Encoder, value: TransparencyMap) {
        TODO("Not yet implemented")
    }
}
