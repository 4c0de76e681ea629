/*
 * One handler implements several unrelated callback interfaces, and which secondary constructor is
 * used fixes its kind as 5, 11 or 12. It decodes image bytes into a Bitmap and wraps decoder
 * failures in ImageDecoderException. It also turns a serialized AES-EAX key record into an EaxKey
 * after checking type, version, key size and IV size. Its companion holds stateless helpers,
 * chiefly mergeBrushes, which BrushStyle.then uses to combine foreground styles.
 */
package app.graphics.brush

import aead.EaxKey
import aead.EaxParameters
import aead.EaxVariants
import android.graphics.Bitmap
import android.util.JsonReader
import androidx.camera.view.PreviewView
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.session.PlayerWrapper
import checks.IndexChecks
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import db.EaxKeyProto
import graphics.Color2
import imagecodec.BitmapDecoding
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import jsonparse.JsonValueParser
import keys.KeyMaterial
import media.InputTransportLayer
import androidx.media3.common.util.ListenerSet
import org.jivesoftware.smack.packet.PresenceBuilder
import org.jivesoftware.smack.packet.id.StanzaIdSource
import androidx.media3.exoplayer.analytics.AnalyticsListener
import secret.SecretData
import settings.ButtonSettings
import app.money.TextValue
class CompositeHandler(
    val kind: Int
) : com.google.crypto.tink.internal.b_2.a_2, com.zalderio.flycommons.e_2, InputTransportLayer, StanzaIdSource,
    ListenerSet.Event<Any?>, JsonValueParser.ValueReader {

    constructor(view: PreviewView) : this(5) {

    }

    /**
     * None of the arguments are kept; the two overloads differ only in setting kind 11 or 12.
     */
    constructor(
        index: Int,
        eventInfo: AnalyticsListener.EventTime,
        flag: Boolean
    ) : this(11) {

    }

    constructor(
        eventInfo: AnalyticsListener.EventTime,
        flag: Boolean
    ) : this(12) {

    }

    @Throws(ImageDecoderException::class)
    fun decodeBitmap(config: Int, bytes: ByteArray): Bitmap {
        try {
            return BitmapDecoding.decode(bytes, config, -1)
        } catch (e: ParserException) {
            // Parser errors are rewrapped with the byte count and config in the message, while
            // IOException is wrapped with no extra text.
            throw ImageDecoderException(
                "Could not decode image data with BitmapFactory. (data.length = ${bytes.size}, input length = $config)",
                e
            )
        } catch (e: IOException) {
            throw ImageDecoderException(e)
        }
    }

    override fun accept(value: Any?) {
        (value as PlayerWrapper).K()
    }

    override fun `invoke`(value: Any?) {
        // The cast runs before the kind check, so a value that is not an AnalyticsListener throws
        // ClassCastException for every kind.
        val web: AnalyticsListener = value as AnalyticsListener
        when (this.kind) {
            11 -> { run {
                web.javaClass
                return
            } }
        }
        web.javaClass
        return
    }

    override fun getNewStanzaId(): String {
        return PresenceBuilder.b()
    }

    override fun c(serialized: s_2): ButtonSettings {
        // Rejects any record whose a field is not exactly the AES-EAX type URL, before any parsing
        // is attempted.
        if (!serialized.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }

        val key = try {
            EaxKeyProto.parseFrom(
                (serialized.c),
                com.google.crypto.tink.shaded.protobuf.n_2.a()
            )
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }

        if (key.getVersion() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")

        val keySize = key.getKeyValue().size()

        // Only AES key lengths pass; a 20-byte key, for example, fails with "Invalid key size 20".
        val isValidKeySize = when (keySize) {
            16, 24, 32 -> true
            else -> false
        }

        if (!isValidKeySize) {
            throw InvalidAlgorithmParameterException(
                String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize
                )
            )
        }

        val ivSize = key.getParams().getIvSize()

        // IV sizes other than 12 or 16 bytes are rejected before any parameters are built.
        if (ivSize != 12 && ivSize != 16) {
            throw GeneralSecurityException(
                String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize)
            )
        }

        // The variant comes from the record's e field through EaxVariants.fromOutputPrefix.
        val builder  = EaxParameters(
            keySize,
            ivSize,
            16,
            EaxVariants.fromOutputPrefix(serialized.e)
        )


        val eaxBinary = SecretData.copyFrom(key.getKeyValue().toByteArray())
        val idRequirement = serialized.f

        // apply first clears key bytes and id requirement and sets the parameters; run then fills
        // the key material and the id requirement from field f before build, so build sees all
        // three set.
        return EaxKey.Builder().apply {
            this.keyBytes = null
            this.idRequirement = null
            this.parameters = builder
        }.run {
            this.keyBytes = KeyMaterial(5, eaxBinary)
            this.idRequirement = idRequirement
            build()
        }
    }

    override fun d(map: HashMap<*, *>, flag: Boolean) {}

    override fun readJson(reader: JsonReader): Any {
        return JsonValueParser.parse(reader)
    }

    companion object {

        // The next style wins; a brush without its own alpha takes the current style's alpha
        fun mergeBrushes(current: ForegroundStyle, next: ForegroundStyle): ForegroundStyle {
            val isNextBrush: Boolean = next is BrushStyle
            return if (isNextBrush && current is BrushStyle) {
                BrushStyle(
                    (next as BrushStyle).value,
                    if ((next as BrushStyle).alpha.isNaN()) {
                        current.alpha
                    } else {
                        (next as BrushStyle).alpha
                    }
                )
            } else if (isNextBrush && current !is BrushStyle) {
                // Only next is a brush, so it replaces current unchanged.
                next
            } else {
                if (!isNextBrush && current is BrushStyle) {
                    // A non-brush next never displaces a brush already in place.
                    current
                } else {
                    // Neither is a brush, so the result is whatever next.takeOrElse yields with
                    // current as the fallback.
                    next.takeOrElse { current }
                }
            }
        }

        fun combineIndex(first: Int, second: Int, third: Int, fourth: Int): Int {
            // Example: (2, 3, 4, 5) gives 2*3+4+5 = 15; Int overflow wraps silently.
            return first * second + third + fourth
        }

        fun parseJson(s: String): TextValue? {
            return TextValue(s).resolve()
        }

        fun validateAll(
            first: Int,
            second: Int,
            third: Int,
            fourth: Int,
            fifth: Int
        ) {
            IndexChecks.check(first)
            IndexChecks.check(second)
            IndexChecks.check(third)
            IndexChecks.check(fourth)
            IndexChecks.check(fifth)
        }

        fun putTwoEntries(
            value: Int,
            map: HashMap<String, Int>,
            key: String,
            secondValue: Int,
            secondKey: String
        ) {
            // When key equals secondKey, the second value overwrites the first.
            map[key] = value
            map[secondKey] = secondValue
        }

        fun appendWithSeparator(value: Long, separator: String, builder: StringBuilder) {
            // The separator follows every value, so repeated calls leave a trailing separator
            // after the last one.
            builder.append(Color2.format(value) as Any?)
            builder.append(separator)
        }
    }
}
