/*
 * Converts RegistrationEncryptedConfig to and from a JSON object with the keys data, message and
 * status. fromJson reads the object's names in one pass, matches each one to an index in options
 * and hands its value to the shared nullable string adapter or the integer adapter. toJson writes
 * the three keys in a fixed order.
 */
package my.beeline.hub.feature.messenger.data.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.formatting.StringFormatter
import java.io.IOException

class RegistrationEncryptedConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationEncryptedConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "message", "status")

    /**
     * One nullable string adapter serves both data and message, so either key may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun toString(): String {
        return StringFormatter.build(49, "GeneratedJsonAdapter(RegistrationEncryptedConfig)")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RegistrationEncryptedConfig {
        reader.beginObject()

        var data: String? = null

        var message: String? = null

        var status: Int? = null
        while (reader.hasNext()) {
            // selectName returns the position in options, so 0, 1 and 2 must keep the key order
            // given above. A key that never appears leaves its field null, and a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> data = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so that the reader lands on the next
                    // entry, which leaves unknown keys harmless.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationEncryptedConfig(data, message, status)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RegistrationEncryptedConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

}
