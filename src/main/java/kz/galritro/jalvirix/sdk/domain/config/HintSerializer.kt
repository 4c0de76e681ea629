/*
 * Encodes Hint as its constant name and decodes strings through Hint.fromString, so unknown values
 * become UnknownCommand instead of errors. Hint's @Serializable annotation points here.
 */
package kz.galritro.jalvirix.sdk.domain.config

import android.util.Log
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object HintSerializer : KSerializer<Hint> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Hint", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Hint {
        return decoder.decodeString().let {
            // Logs each raw decoded string at debug level before conversion.
            Log.d("TAG_TAG", " AAA $it")
            Hint.fromString(it)
        }
    }

    override fun serialize(encoder: Encoder, value: Hint) {
        // Writing name round-trips through fromString, including for UnknownCommand.
        encoder.encodeString(value.name)
    }
}
