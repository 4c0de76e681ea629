/*
 * Decodes a map of string keys to floats through the built-in map serializer and wraps it in
 * ReadOnlyFloatMap. Unlike the color map, it does not depend on JSON.
 */
package app.colors3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.mapSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer
import serialization2.ReadOnlyFloatMap

internal object FloatMapSerializer: KSerializer<ReadOnlyFloatMap> {

    /**
     * String keys and Float values match the MapSerializer used in deserialize.
     */
    val mapDescriptor = mapSerialDescriptor(serializer<String>().descriptor, serializer<Float>().descriptor)

    override val descriptor: SerialDescriptor
        get() = mapDescriptor

    override fun deserialize(reader: Decoder): ReadOnlyFloatMap {
        // Every value must decode as a Float. For example, {"a": 0.5} yields a mapped to 0.5f.
        return ReadOnlyFloatMap(reader.decodeSerializableValue(MapSerializer(String.serializer(), Float.serializer())))
    }

    override fun serialize(writer: Encoder, value: ReadOnlyFloatMap) {
        TODO("Not yet implemented")
    }

}
