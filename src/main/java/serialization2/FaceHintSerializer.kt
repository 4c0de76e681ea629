/*
 * Converts a FaceHint to and from its exact constant name as a plain string, so decoding is
 * case-sensitive and unknown values become UnknownCommand.
 */
package serialization2

import android.util.Log
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FaceHintSerializer: KSerializer<FaceHint> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Hint", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): FaceHint {
        val name: String = decoder.decodeString()
        Log.d("TAG_TAG", "$name AAA ")
        return try {
            FaceHint.valueOf(name)
        } catch (e: IllegalArgumentException) {
            FaceHint.UnknownCommand
        }
    }


    override fun serialize(encoder: Encoder, value: FaceHint) {
        encoder.encodeString(value.name)
    }
}
