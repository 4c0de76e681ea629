/*
 * Extends the Flutter standard message codec so three more kinds of values can cross the channel,
 * each tagged with its own type byte. On write, an f_2 or an o_2 goes out as its mark followed by
 * a two-element list of its a and b, and a StringListLookupResultType goes out as its mark
 * followed by its raw number. Any other value falls through to the base codec. On read, the mark
 * picks the decoding, and the nested payload is read back through readValue.
 */
package sharedpreferences.codec

import Zd.f_2
import Zd.o_2
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugins.sharedpreferences.StringListLookupResultType
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class SharedPreferencesMessageCodec(

) : StandardMessageCodec() {

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        val value = when (type) {
            STRING_LIST_TYPE_MARK -> {
                // A payload that isn't a list gives null instead of an f_2. A list is read by
                // position: index 0 is a nullable string and index 1 is a Boolean.
                val v = readValue(buffer) as? List<*>
                v?.let {
                    f_2(
                        it[0] as String?,
                        it[1] as Boolean
                    )
                }
            }

            SIM_IMSI_INFO_LIST_TYPE_MARK -> {
                (readValue(buffer) as? List<*>)?.let {
                    o_2(it[0] as String?, it[1] as StringListLookupResultType)
                }
            }

            // The number is matched against each constant's raw value, so a null payload or an
            // unmatched number gives null.
            SIM_SLOT_TYPE_MARK -> {
                (readValue(buffer) as Long?)?.let { simSlot ->
                    StringListLookupResultType.values().find { it.raw == simSlot.toInt() }
                }
            }

            else -> super.readValueOfType(type, buffer)
        }
        return value
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {

        when (value) {
            is f_2 -> {
                stream.write(STRING_LIST_TYPE_MARK.toInt())
                // Fields go out as a plain list in a, b order, which is the index order the read
                // side expects.
                writeValue(stream, listOf(value.a, value.b))
            }

            is o_2 -> {
                stream.write(SIM_IMSI_INFO_LIST_TYPE_MARK.toInt())
                writeValue(stream, listOf(value.a, value.b))
            }

            is StringListLookupResultType -> {
                stream.write(SIM_SLOT_TYPE_MARK.toInt())
                writeValue(stream, value.raw)
            }

            else -> {
                super.writeValue(stream, value)
            }
        }
    }

    companion object {

        /**
         * Marks 129 to 131 sit above the type bytes the base codec uses for its own values, so
         * they don't clash with them.
         */
        private const val STRING_LIST_TYPE_MARK = 130.toByte()

        private const val SIM_IMSI_INFO_LIST_TYPE_MARK = 131.toByte()

        private const val SIM_SLOT_TYPE_MARK = 129.toByte()
    }
}
